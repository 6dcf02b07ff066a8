// Stand-in for the messenger client's DefaultTransport (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package transport;

public class DefaultTransport {
}
