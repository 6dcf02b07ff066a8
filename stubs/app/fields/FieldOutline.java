// Stand-in for the messenger client's outlined text-field frame (outside code): c(focused,
// hasText) moves the outline and its floating label.
package app.fields;

public class FieldOutline {
    public boolean focused;
    public boolean raised;

    public void c(boolean focused, boolean hasText) {
        this.focused = focused;
        this.raised = focused || hasText;
    }
}
