// Stand-in for the messenger client's ControllerCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.session;

public class ControllerCallback implements android.os.IInterface {

    public android.os.IBinder binder;

    @Override
    public android.os.IBinder asBinder() { return binder; }
}
