/*
 * Listener for a new color value and a new saturation value.
 */
package app.insets;

public interface ValueListener {

    void onColorChanged(int color);

    void onSaturationChanged(float saturation);
}
