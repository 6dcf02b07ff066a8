// Stand-in for the messenger client's VideoRecorder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package camera;

public class VideoRecorder {
}
