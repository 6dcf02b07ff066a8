// Stand-in for the messenger client's BrushSettingsPanel (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.task;

public class BrushSettingsPanel {
    public int currentAccount;
    public RenderView renderView = new RenderView();

    /** The paint view: its current brush (or null) and the brush size in use. */
    public static class RenderView {
        public app.colorpicker.Brush currentBrush;
        public float brushSize;

        public app.colorpicker.Brush getCurrentBrush() {
            return currentBrush;
        }

        public void setBrushSize(float size) {
            brushSize = size;
        }
    }
}
