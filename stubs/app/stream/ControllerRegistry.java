// Stand-in for the messenger client's ControllerRegistry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stream;

public class ControllerRegistry {

    public app.session.ControllerInfo findByBinder(android.os.IBinder p0) { return null; }
    public void remove(app.session.ControllerInfo p0) {}

    public void add(app.session.ControllerInfo p0) {}
}
