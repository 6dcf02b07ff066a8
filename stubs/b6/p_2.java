// Stand-in for ML Kit's Text.TextBase (library, short name p_2): text, bounding box, corner points
// and recognized language of a block, line or element.
package b6;

import android.graphics.Point;
import android.graphics.Rect;

import app.entity.PostEntity;

import java.util.List;

public class p_2 extends PostEntity {
    public p_2(String text, Rect bounds, List cornerPoints, String language) {
        super(text == null ? "" : text, bounds, cornerPoints == null ? null : (Point[]) cornerPoints.toArray(new Point[0]), language);
    }
}
