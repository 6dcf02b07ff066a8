// Stand-in for the messenger client's CallbackItem (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package entries;

public class CallbackItem {
}
