/*
 * Clears a Path with rewind and adds one clockwise rounded rectangle from the origin, with corner
 * radii scaled from width and height; width 200 gives an x radius of 15.
 */
package app.util;

import android.graphics.Path;

public abstract class PathUtils {

    public static void resetRoundRect(Path outPath, float width, float height) {
        outPath.rewind();
        outPath.addRoundRect(0.0f, 0.0f, width, height,
                (0.15f * width) / (2.0f * 1.0f),
                (0.15f * height) / 1.212122f,
                Path.Direction.CW);
    }
}
