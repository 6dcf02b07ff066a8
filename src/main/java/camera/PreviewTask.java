/*
 * Runs one step of first-preview-frame handling, chosen by kind. Kind 0 only re-posts a copy of
 * itself as kind 1 on the controller's main handler. Kind 1, or any other value, checks that the
 * controller is still recording the same session. If so, it logs the total elapsed time and posts
 * a ReorderTask of kind 23 to the host's handler.
 */
package camera;

import tasks.ReorderTask;

public final class PreviewTask implements Runnable {
    public final int kind;
    public final CameraController2 owner;
    public final CameraSession session;
    /**
     * Start time given to elapsedSince for the logged total.
     */
    public final long startMs;

    public PreviewTask(CameraController2 owner, CameraSession session, long startMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.session = session;
        this.startMs = startMs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraController2 controller = this.owner;
                CameraSession cameraSession = this.session;
                long start = this.startMs;
                // The copy carries the same owner, session and start time, so the check below runs
                // on the main handler with unchanged inputs.
                controller.mainHandler.post(new PreviewTask(controller, cameraSession, start, 1));
                return;
            }
            default: {
                CameraController2 controller = this.owner;
                CameraSession cameraSession = this.session;
                long start = this.startMs;
                // Stale callbacks do nothing: if recording stopped or another session replaced
                // this one, nothing is logged or posted.
                if (controller.recording && controller.currentSession == cameraSession) {
                    controller.logger.log("camera switch first preview frame: path=DUAL_ACTIVE, totalElapsedMs="
                            + CameraController2.elapsedSince(start));
                    CameraHost cameraHost = (CameraHost) controller.hostHolder.value;
                    cameraHost.handler.post(new ReorderTask(cameraHost.delegate, 23));
                    return;
                }
                return;
            }
        }
    }
}
