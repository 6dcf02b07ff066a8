// Stand-in for the messenger client's TextureHost (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.dispatch;

public class TextureHost {

    public Renderer renderer;

    public static class Renderer {
        public final java.util.ArrayList listeners = new java.util.ArrayList();
        public app.analytics.AnalyticsCollector analyticsCollector;
        public final java.util.ArrayList eventListeners = new java.util.ArrayList();
    }
}
