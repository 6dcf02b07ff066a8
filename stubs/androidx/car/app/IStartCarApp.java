// Stand-in for the messenger client's IStartCarApp (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.car.app;

public class IStartCarApp {

    public void startCarApp(android.content.Intent p0) {}
}
