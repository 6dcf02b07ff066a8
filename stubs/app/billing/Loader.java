// Stand-in for the messenger client's Loader (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.billing;

public class Loader {

    public Object lock;
    public boolean closed;
    public int pending;
    public java.util.ArrayList results;
    public boolean isReady() { return false; }
    public boolean error;
    public com.google.android.gms.internal.play_billing.s0_2 client;
    public boolean reporter;
    public void complete(app.billing.Key p0, app.result.FetchResult p1) {}
}
