// Stand-in for the messenger client's SuccessCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package extractor;

public interface SuccessCallback {
}
