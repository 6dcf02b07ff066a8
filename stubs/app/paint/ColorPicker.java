// Stand-in for the messenger client's ColorPicker (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.paint;

public class ColorPicker {

    public boolean dirty;
    public android.graphics.RectF currentBounds() { return null; }
    public Config config;

    public static class Config {
        public Object context;
    }

    public static class Frame {
        public Object data;
    }
    public app.frame.HttpResponse result;
    public void invalidate(boolean p0) {}

    public Frame render(Object p0, boolean p1, boolean p2, boolean p3) { return new Frame(); }
}
