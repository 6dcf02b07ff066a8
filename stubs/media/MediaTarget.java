// Stand-in for the messenger client's MediaTarget (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package media;

public class MediaTarget {
}
