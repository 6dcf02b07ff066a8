/*
 * Turns the hold-to-talk button's touch stream into one recording session. A press builds the
 * controller if needed, lays a full-screen SlideToCancelView over the screen's content view and
 * starts recording. Each move updates the overlay's zone, and lift or cancel hands that zone to
 * finishRecording. The controller's fields are the state shared between these steps, and every new
 * press resets them.
 */
package app.voice;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.MediaController;
import org.telegram.ui.Components.ChatActivityEnterView;

/**
 * Touch handling of the input bar's "Hold to talk" button. A press starts a recording under a
 * {@link SlideToCancelView} laid over the screen; moving picks the zone (left half cancel, right
 * half convert to text, the bottom send) and lifting finishes the recording in that zone.
 */
public final class VoiceBarTouchListener implements View.OnTouchListener {
    public final ChatActivityEnterView enterView;
    public VoiceRecordController controller;

    public VoiceBarTouchListener(ChatActivityEnterView enterView) {
        this.enterView = enterView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The controller is made on the first touch, not in the constructor, and is kept for later
        // presses.
        if (controller == null) {
            controller = new VoiceRecordController(enterView, enterView.P);
        }
        VoiceRecordController c = controller;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press while a session is still active is consumed without starting a second
                // recording or a second overlay.
                if (c.isActive()) {
                    return true;
                }
                SlideToCancelView overlay = new SlideToCancelView(view.getContext());
                ((ViewGroup) enterView.a.N2.findViewById(android.R.id.content)).addView(overlay,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Every per-recording field is reset before recording starts, so amplitude, timing
                // and progress from the last session don't carry over.
                c.waveView = overlay;
                c.isRecording = true;
                c.started = false;
                c.maxAmplitude = 0;
                c.speechSeconds = 0;
                c.lastProgressTime = 0;
                c.recordStartTime = SystemClock.elapsedRealtime();
                enterView.a(true);
                MediaController.getInstance().startRecording(c.currentAccount, enterView.P2, c.classGuid);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (c.isRecording && c.waveView != null) {
                    c.waveView.setZone(c.getTouchZone(event));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (c.isRecording) {
                    // With no overlay the zone falls back to 0.
                    int zone = c.waveView != null ? c.waveView.zone : 0;
                    // A system cancel always finishes with zone 1, whichever zone the finger was
                    // in.
                    c.finishRecording(event.getActionMasked() == MotionEvent.ACTION_CANCEL ? 1 : zone);
                }
                return true;
            default:
                // Any other action, such as a second pointer going down, is left unhandled.
                return false;
        }
    }
}
