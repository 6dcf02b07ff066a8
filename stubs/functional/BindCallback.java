// Stand-in for the messenger client's BindCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package functional;

public interface BindCallback {
}
