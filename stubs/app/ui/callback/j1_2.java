// Stand-in for the messenger client's j1_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.callback;

public interface j1_2 {
}
