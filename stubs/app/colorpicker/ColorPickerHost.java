// Stand-in for the messenger client's ColorPickerHost (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.colorpicker;

public class ColorPickerHost {
    public ColorPickerView pickerView;
}
