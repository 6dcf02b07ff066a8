// Stand-in for the messenger client's Engine (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.media;

public class Engine {

    public int activeCount;
    public android.os.Looper looper;
    public final java.util.ArrayList<SourceBinding> bindings = new java.util.ArrayList<>();

    public Object attach(android.os.Looper p0, Object p1, app.common.Listener p2, boolean p3) { return null; }
}
