// Stand-in for the messenger client's CameraController2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package camera;

public class CameraController2 {

    public CameraSession currentSession;

    public void switchCamera(CameraSession session) {
        currentSession = session;
    }
    public void stopPreview() {}
    public app.camera.AudioCapture audioCapture;
    public camera.VideoRecorder videoRecorder;
    public void closeCamera() {}
}
