// Stand-in for the messenger client's Diagnostics (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.support;

public class Diagnostics {
}
