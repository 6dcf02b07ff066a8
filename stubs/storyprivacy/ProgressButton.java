// Stand-in for the messenger client's ProgressButton (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class ProgressButton {

    public void setLoading(boolean p0) {}

    public void setEnabled(boolean p0) {}
}
