// Stand-in for the messenger client's colour picker controller (outside code): applies a picked colour entry.
package app.colorpicker;

public class ColorPickerController {
    public Object pending;
    public ColorEntry applied;
    public int appliedIndex;

    public void apply(ColorEntry entry, int index, Object pending) {
        applied = entry;
        appliedIndex = index;
    }
}
