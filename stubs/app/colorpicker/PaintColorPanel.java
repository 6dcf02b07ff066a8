// Stand-in for the colour panel of the photo paint editor of the messenger client (outside code, renamed in the commit).
package app.colorpicker;

public class PaintColorPanel {
    public static class Painting {
        public int color;

        public void applyColor(Object a, int color, boolean b, Object c) {
            this.color = color;
        }
    }

    public static class PaintView {
        public final Painting painting = new Painting();
        public int currentColor;

        public Painting getPainting() {
            return painting;
        }

        public int getCurrentColor() {
            return currentColor;
        }
    }

    public PaintView paintView = new PaintView();
    public Object colorAnimator;
}
