// Stand-in for the messenger client's reaction button in a bubble (outside code, short name sh.n0_2):
// only the members the commit calls, written from its callers.
package sh;

public class n0_2 {
    public boolean q;
    /** The count shown on the button. */
    public int w;
    /** The counter text drawn on the button. */
    public Counter F = new Counter();
    /** Whether the label text (G) shows. */
    public boolean u;
    /** The label text drawn beside the counter. */
    public Text G = new Text();
    /** Width now (f), target width (A) and height (B), in pixels. */
    public int f;
    public int A;
    public int B;
    /** Value handed on by the cell that draws the button. */
    public Object p;
    /** Whether the cell has attached the button. */
    public boolean attached;

    /** Called when the drawing cell is attached. */
    public void a() {
        attached = true;
    }

    /** Animated counter text: keeps the sizes it is given. */
    public static class Counter {
        public int d1;
        public int d2;

        public void d(int first, int second) {
            d1 = first;
            d2 = second;
        }

        /** The count shown. */
        public int count;
        /** Width of the counter text in pixels. */
        public float m;
        public final android.text.TextPaint paint = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        /** Sets the count; animated asks for an animated change. */
        public void c(int count, boolean animated) {
            this.count = count;
            m = count > 0 ? paint.measureText(Integer.toString(count)) : 0f;
        }
    }

    /** Label text: keeps its text and measures its width (d) with paint a. */
    public static class Text {
        public final android.text.TextPaint a = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        public CharSequence text = "";
        public float d;

        public void t(CharSequence text, boolean animated, boolean force) {
            this.text = text == null ? "" : text;
            d = a.measureText(this.text, 0, this.text.length());
        }
    }
}
