// Stand-in for the messenger client's TimeSource (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package time;

public interface TimeSource {
}
