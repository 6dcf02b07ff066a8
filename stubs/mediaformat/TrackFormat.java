// Stand-in for the messenger client's TrackFormat (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package mediaformat;

public class TrackFormat {
}
