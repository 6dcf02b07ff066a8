// Stand-in for the messenger client's AudioCapture (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.camera;

public class AudioCapture {
}
