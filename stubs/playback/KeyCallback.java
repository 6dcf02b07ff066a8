// Stand-in for the messenger client's KeyCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package playback;

public class KeyCallback {
}
