// Stand-in for a colour entry of the messenger client's colour picker (outside code).
package app.colorpicker;

public class ColorEntry {
    public int color;
}
