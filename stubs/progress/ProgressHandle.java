// Stand-in for the messenger client's ProgressHandle (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package progress;

public class ProgressHandle {

    public void start() {}
}
