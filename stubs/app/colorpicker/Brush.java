// Stand-in for the messenger client's paint brush type (outside code).
package app.colorpicker;

public interface Brush {
    /** The brush's own size when none is stored. */
    default float getDefaultSize() {
        return 0.5f;
    }
}
