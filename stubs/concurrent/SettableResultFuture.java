// Stand-in for the messenger client's SettableResultFuture (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package concurrent;

public class SettableResultFuture {
}
