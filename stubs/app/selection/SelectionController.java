// Stand-in for the messenger client's pending selection of a list screen, renamed into
// app.selection (outside code).
package app.selection;

public class SelectionController {
    public void clearSelection() {
    }
}
