// Stand-in for the messenger client's CameraController2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package camera;

public class CameraController2 {
}
