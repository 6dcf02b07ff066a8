// Stand-in for the messenger client's DispatchCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package widgets;

public interface DispatchCallback {
}
