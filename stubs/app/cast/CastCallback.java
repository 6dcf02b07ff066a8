// Stand-in for the messenger client's CastCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.cast;

public class CastCallback {
}
