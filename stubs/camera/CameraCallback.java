// Stand-in for the messenger client's camera start callbacks (outside code, as the commit names
// it): kind 0 is the first frame, kind 1 a start failure.
package camera;

public class CameraCallback implements Runnable {
    public final CameraController2 controller;
    public final CameraDevice device;
    public final int kind;

    public CameraCallback(CameraController2 controller, CameraDevice device, int kind) {
        this.controller = controller;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.avStarted = true;
        } else {
            controller.onRecordingError(new IllegalStateException("camera start failed"));
        }
    }
}
