// Stand-in for the messenger client's PlayerEvent (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.dispatch;

public class PlayerEvent {
}
