// Stand-in for AndroidX emoji2 font-request loader (outside code, short name q_2): d is its lock, f its executor, n its pending callback. No font provider here: a() reports nothing.
package androidx.emoji2.text;

public class q_2 implements k_2 {
    public final Object d = new Object();
    public java.util.concurrent.Executor f;
    public m_2 n;

    @Override
    public void a(m_2 callback) {
        synchronized (d) {
            n = callback;
        }
    }

    public android.content.Context a;
    public app.stubs.NoOpCallbacks c;
    /** The font the request found; none without a font provider. */
    public app.fonts.FontEntry font;
    public boolean cleanedUp;

    public app.fonts.FontEntry d() {
        if (font == null) {
            app.fonts.FontEntry missing = new app.fonts.FontEntry();
            missing.resultCode = 1;
            return missing;
        }
        return font;
    }

    /** Drops the pending callback once loading finished. */
    public void b() {
        synchronized (d) {
            n = null;
            cleanedUp = true;
        }
    }
}
