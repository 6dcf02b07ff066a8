// Stand-in for the messenger client's SubmitCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class SubmitCallback {

    public void run(Object p0) {}
}
