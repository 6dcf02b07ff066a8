/*
 * Runs one controller action per kind, so a single Runnable class can be posted to handlers for
 * each step. Kinds 0, 1, 5 and 7 call a controller method directly, and any kind outside 0 to 7
 * behaves like 1. Kind 2 forwards to kind 3 on the worker handler. Kind 3 starts the capture
 * device and arms startTimeout. Kind 4 fails a start that is still pending, and kind 6 stops
 * recording and releases the device. These steps share state through the controller's recording,
 * captureDevice, pendingDevice and avStarted fields.
 */
package camera;

import android.os.Handler;

public final class SessionTask implements Runnable {
    public final int kind;
    public final CameraController2 owner;

    public SessionTask(CameraController2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.runPendingStart();
                return;
            case 1:
                this.owner.refreshSession();
                return;
            case 2: {
                CameraController2 controller = this.owner;
                Handler workerHandler = controller.workerHandler;
                if (workerHandler != null) {
                    // The device start runs as kind 3 on the worker handler; with no worker
                    // handler the request is dropped.
                    workerHandler.post(new SessionTask(controller, 3));
                    return;
                }
                return;
            }
            case 3: {
                // Starts the capture device on the first frame and arms the start timeout.
                CameraController2 controller = this.owner;
                CameraDevice device;
                if (controller.recording && controller.recordingOutput != null && (device = controller.captureDevice) != null) {
                    boolean closed;
                    // The closed flag is read while holding the device's monitor; a closed device
                    // is left untouched.
                    synchronized (device) {
                        closed = device.closed;
                    }
                    if (!closed) {
                        try {
                            CameraDevice startingDevice = controller.captureDevice;
                            // Set before start so a later kind 4 check can tell whether this same
                            // device is still waiting.
                            controller.pendingDevice = startingDevice;
                            Handler handler = controller.workerHandler;
                            if (handler != null) {
                                // Removing first keeps a single pending timeout, so a repeated
                                // start restarts the 3000 ms window instead of stacking timers.
                                handler.removeCallbacks(controller.startTimeout);
                                handler.postDelayed(controller.startTimeout, 3000);
                            }
                            startingDevice.start(new CameraCallback(controller, startingDevice, 0), new CameraCallback(controller, startingDevice, 1));
                            controller.logger.log("first camera frame received; audio startup requested: segmentElapsedMs="
                                    + CameraController2.elapsedSince(controller.segmentStartMs));
                            return;
                        } catch (RuntimeException e) {
                            controller.cancelStartTimeout();
                            controller.onRecordingError(e);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 4: {
                CameraController2 controller = this.owner;
                CameraDevice pending = controller.pendingDevice;
                // Acts only if recording is on, audio and video have not started, and the pending
                // device is still the current one; a replaced or released device makes this a
                // no-op.
                if (controller.recording && !controller.avStarted && pending != null && controller.captureDevice == pending) {
                    // Cleared before reporting, so a repeated kind 4 finds null and reports
                    // nothing.
                    controller.pendingDevice = null;
                    controller.onRecordingError(new IllegalStateException("Timed out waiting for synchronized audio and video start"));
                    return;
                }
                return;
            }
            case 5:
                this.owner.closeSession();
                return;
            case 6: {
                // Stops recording, trimming the video to the capture device's end time.
                CameraController2 controller = this.owner;
                // Cleared first, so later kind 3, kind 4 or PreviewTask callbacks see recording
                // off and do nothing.
                controller.recording = false;
                controller.cancelStartTimeout();
                CameraDevice device = controller.captureDevice;
                if (device != null) {
                    long endTimeMs = device.getEndTimeMs();
                    VideoRecorder videoRecorder = controller.videoRecorder;
                    // Long.MAX_VALUE means no end time and leaves the recorder as it was.
                    // Otherwise, for example, endTimeMs 1500 becomes 1500000 microseconds, and
                    // negative values clamp to 0.
                    if (videoRecorder != null && endTimeMs != Long.MAX_VALUE) {
                        long max = Math.max(0L, endTimeMs) * 1000;
                        videoRecorder.endTimeUs = max;
                        Handler recorderHandler = videoRecorder.handler;
                        if (recorderHandler != null) {
                            // Once an explicit end time is set, the recorder's finishTimeout
                            // callback is withdrawn.
                            recorderHandler.removeCallbacks(videoRecorder.finishTimeout);
                        }
                    }
                }
                // endTimeUs is already set when stopRecorder runs.
                controller.stopRecorder();
                CameraDevice releasedDevice = controller.captureDevice;
                // The device is released and the field cleared, so later tasks find no capture
                // device.
                if (releasedDevice != null) {
                    releasedDevice.release();
                    controller.captureDevice = null;
                }
                controller.avStarted = false;
                CameraHost cameraHost = (CameraHost) controller.hostHolder.value;
                // The host is notified on its own handler with HostTask kind 3.
                cameraHost.handler.post(new HostTask(cameraHost, 3));
                return;
            }
            case 7:
                this.owner.resumeSession();
                return;
            default:
                this.owner.refreshSession();
                return;
        }
    }
}
