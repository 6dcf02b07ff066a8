// Stand-in for the messenger client's EventSource (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package channels;

public interface EventSource {
}
