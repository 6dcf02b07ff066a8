// Stand-in for the messenger client's paint brush type (outside code).
package app.colorpicker;

public interface Brush {
}
