// Stand-in for the messenger client's EventFlags (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.media;

public class EventFlags {
}
