/*
 * Call-screen button that starts or stops call recording and shows the elapsed time. While
 * attached, it keeps stateListener in CallRecordingManager's listeners list exactly once;
 * detaching removes it and cancels the pending blinkRunnable. updateState reads
 * CallRecordingManager.current to choose the label, background colour and visibility. onDraw
 * paints a dot left of the text, and the dot's alpha alternates while recording. Clicks go to
 * RecordButtonClickListener, which toggles recording and then calls updateState.
 */
package org.telegram.luckgram.callrec;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import app.ai3.AiErrorMessages;

import app.tasks.HolderWrapper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.ui.ClassRegistry;

import util.CallRecordingSupport;

public final class RecordButton extends TextView {
    public final HolderWrapper blinkRunnable;
    public final RecordingFinishTask stateListener;
    public final GradientDrawable backgroundDrawable = new GradientDrawable();
    public final Paint dotPaint = new Paint(1);
    public boolean recording = false;

    public RecordButton(Activity activity) {
        super(activity);
        int i = 1;
        this.stateListener = new RecordingFinishTask(this, i);
        int i2 = 2;
        this.blinkRunnable = new HolderWrapper(this, i2);
        // -1 is opaque white as an ARGB int, used for both the text and the dot.
        setTextColor(-1);
        setTextSize(1, 14.0f);
        setTypeface(AndroidUtilities.bold());
        setGravity(17);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        // The 28 dp left padding leaves room for the dot drawn at x = 16 dp with a 4 dp radius,
        // which spans 12 to 20 dp.
        setPadding(AndroidUtilities.dp(28.0f), 0, AndroidUtilities.dp(14.0f), 0);
        setMinWidth(AndroidUtilities.dp(88.0f));
        this.backgroundDrawable.setCornerRadius(AndroidUtilities.dp(16.0f));
        setBackground(this.backgroundDrawable);
        this.dotPaint.setColor(-1);
        setOnClickListener(new RecordButtonClickListener(this));
        updateState();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        CallRecordingManager callRecordingManager = CallRecordingManager.getInstance();
        RecordingFinishTask recordingFinishTask = this.stateListener;
        // The contains check keeps a repeated attach from registering the same listener twice.
        if (!callRecordingManager.listeners.contains(recordingFinishTask)) {
            callRecordingManager.listeners.add(recordingFinishTask);
        }
        // recording is forced to false, so updateState treats an ongoing recording as newly
        // started and schedules blinkRunnable again after a re-attach.
        this.recording = false;
        updateState();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CallRecordingManager.getInstance().listeners.remove(this.stateListener);
        AndroidUtilities.cancelRunOnUIThread(this.blinkRunnable);
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = AndroidUtilities.dp(4.0f);
        // The dot blinks every 500 ms while recording
        int i = 120;
        // For example, at 1250 ms, 1250 / 500 = 2, which is even, so alpha is 255; at 1750 ms the
        // quotient is 3, which is odd, so alpha is 120. When not recording, alpha is always 255.
        if (!this.recording || System.currentTimeMillis() / 500 % 2 != 1) {
            i = 255;
        }
        this.dotPaint.setAlpha(i);
        canvas.drawCircle(AndroidUtilities.dp(16.0f), getHeight() / 2.0f, dp, this.dotPaint);
    }

    public final void updateState() {
        CallRecordingManager callRecordingManager = CallRecordingManager.getInstance();
        // z keeps the previous state, so blinkRunnable is scheduled only on the change into
        // recording, not on every refresh.
        boolean z = this.recording;
        CallRecording callRecording = callRecordingManager.current;
        boolean z2 = callRecording != null;
        this.recording = z2;
        GradientDrawable gradientDrawable = this.backgroundDrawable;
        if (z2) {
            long j = 0;
            if (callRecording != null) {
                // Elapsed seconds are measured on the elapsedRealtime clock from startElapsed. For
                // example, 75000 ms gives 75, which is passed to formatShortDuration.
                j = (SystemClock.elapsedRealtime() - callRecordingManager.current.startElapsed) / 1000;
            }
            String formatShortDuration = AndroidUtilities.formatShortDuration((int) j);
            setText(ClassRegistry.join(AiErrorMessages.isChineseLocale() ? "录音 " : "Recording ", formatShortDuration));
            setContentDescription(AiErrorMessages.localize("停止录音", "Stop recording"));
            gradientDrawable.setColor(-1754821);
            if (!z) {
                HolderWrapper holderWrapper = this.blinkRunnable;
                AndroidUtilities.cancelRunOnUIThread(holderWrapper);
                AndroidUtilities.runOnUIThread(holderWrapper, 500L);
            }
        } else {
            setText(AiErrorMessages.localize("录音", "Record"));
            setContentDescription(AiErrorMessages.localize("录音", "Record"));
            gradientDrawable.setColor(872415231);
        }
        // Shown while recording, or when the current call can be recorded
        int i = 0;
        // The visibility is 8 (View.GONE) only when nothing is recording and either recording is
        // unsupported, canRecord rejects the shared service, or its call state is not 3. An active
        // recording always keeps the button visible.
        if (CallRecordingManager.getInstance().current == null) {
            if (CallRecordingSupport.isSupported()) {
                VoIPService sharedInstance = VoIPService.getSharedInstance();
                if (!CallRecordingManager.canRecord(sharedInstance) || sharedInstance.getCallState() != 3) {
                    i = 8;
                }
            } else {
                i = 8;
            }
        }
        setVisibility(i);
        invalidate();
    }
}
