// Stand-in for the messenger client's paint render view (outside code): holds the current brush.
package app.task;

import app.colorpicker.Brush;

public class RenderView {
    public Brush currentBrush;

    public Brush getCurrentBrush() {
        return currentBrush;
    }
}
