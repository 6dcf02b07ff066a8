// Stand-in for the messenger client's DrmEventListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package events;

public class DrmEventListener {
}
