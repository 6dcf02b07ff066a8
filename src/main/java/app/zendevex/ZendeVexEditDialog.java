/*
 * Full-screen dialog that shows a video behind a circular crop mask, lets the user pan and pinch
 * it, and for videos over 60 seconds offers a trim bar limited to a 60 second span. onCreate
 * builds the whole view tree and starts the player. ZendeVexOverlay reads centerX, centerY,
 * circleSize, progress and convertingOverlay from this dialog to draw the mask, ring and progress
 * arc. updateTransform applies and clamps the pan and zoom fields. Conversion runs through the
 * converter field, and showProgress, onBackPressed and dismiss keep the overlay, buttons and that
 * field in step.
 */
package app.zendevex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import app.ai3.TypedDelegate;

import app.ui.extras.DelayedTask;

import app.util.TimeRanges;
import app.util.ViewLayoutParams;

import app.tasks.HolderWrapper;

import app.views.ViewFactory;

import app.callbacks.PlayerCallback;

import app.widgets.ContainerFrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.f91;
import org.telegram.ui.Components.gm;
import org.telegram.ui.Components.v81;
import org.telegram.ui.AccountFragment;

public final class ZendeVexEditDialog extends Dialog {
    public final AccountFragment fragment;
    /**
     * Posted 50 ms after the player is set up in onCreate; dismiss cancels it so it cannot run
     * once the player is released.
     */
    public final HolderWrapper startPlaybackTask = new HolderWrapper(this, 1);
    public final String path;
    public final gm videoEntry;
    public final VideoInfo videoInfo;

    public FrameLayout root;
    public ContainerFrameLayout previewContainer;
    public TextureView textureView;
    public ZendeVexOverlay overlayView;
    public f91 progressBar;
    public TextView durationLabel;
    public v81 player;

    public float translateX;
    public float translateY;
    public ImageView sendButton;
    public TextView hintLabel;
    public boolean ready;
    /**
     * Non-null only while a conversion is running; dismiss and onBackPressed stop it by setting
     * its cancelled flag and dropping the reference, without waiting for it.
     */
    public ConvertJob converter;

    public FrameLayout convertingOverlay;
    public TextView progressText;
    /**
     * Conversion progress as a fraction from 0 to 1, read by showProgress for the percent text and
     * by the overlay for the arc sweep.
     */
    public float progress;
    /**
     * Start of the trim selection and its largest allowed length, both as fractions of the full
     * duration.
     */
    public float trimStart = 0f;
    public float maxRatio  = 1f;

    public ZendeVexEditDialog(AccountFragment fragment, String path, gm entry) {
        super(fragment.getParentActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.fragment  = fragment;
        this.path      = path;
        this.videoEntry = entry;
        // Read once; its width, height and durationMs decide whether playback starts, whether the
        // trim bar exists and how large the bottom area is.
        this.videoInfo  = VideoInfo.readVideoInfo(path);

        // Example: 150000 ms gives maxRatio 0.4, i.e. 60 of 150 seconds, while exactly 60000 ms or
        // a zero duration keeps 1.
        long dur = videoInfo.durationMs;
        // Longer videos are limited to a 60 second selection
        maxRatio = (dur > 60_000) ? (60_000f / dur) : 1f;

        setCancelable(true);
    }

    /**
     * Converts a 0..1 ratio to milliseconds of the full video, e.g. 0.25 of 120000 ms seeks to
     * 30000; it does nothing while player is null, which is before setup, after dismiss, or when
     * the metadata was invalid.
     */
    public static void seekPlayer(ZendeVexEditDialog d, float ratio) {
        if (d.player != null) {
            long target = (long) (ratio * (float) d.videoInfo.durationMs);
            d.player.L(target, false);
        }
    }

    public float baseScale   = 1f;
    public float zoom        = 1f;
    public float centerX, centerY;
    /**
     * circleSize is the crop circle's diameter in pixels, and centerX and centerY are its centre
     * in overlay coordinates; the overlay draws nothing while circleSize is 0 or less.
     */
    public float circleSize;

    /**
     * The displayed video size is its pixel size times baseScale times zoom; panning is clamped to
     * half of whatever that size exceeds the circle diameter by, so the video edge can never enter
     * the circle.
     */
    public final void updateTransform() {
        // Returns before touching any view when baseScale is 0 or less.
        if (baseScale <= 0f) return;

        int  vw  = videoInfo.width;
        int  vh  = videoInfo.height;
        float dw = vw * baseScale * zoom;
        float dh = vh * baseScale * zoom;

        // Clamp panning so the video keeps covering the crop circle
        float maxPanX = Math.max(0f, (dw - circleSize) / 2f);
        float maxPanY = Math.max(0f, (dh - circleSize) / 2f);

        // Example: a 1920x1080 video at baseScale 0.5 and zoom 1.2 shows as 1152x648; with a 600
        // px circle, maxPanX is 276 and maxPanY is 24, so a translateX of 400 becomes 276. If the
        // video is smaller than the circle, maxPan is 0 and the offset is forced to 0.
        float tx = Math.max(-maxPanX, Math.min(maxPanX, translateX));
        float ty = Math.max(-maxPanY, Math.min(maxPanY, translateY));
        // The clamped values are written back so the next gesture starts from the visible position
        // rather than from an overshoot.
        translateX = tx;
        translateY = ty;

        // Only zoom goes into the view's scale here; baseScale is used just for the clamp bounds.
        textureView.setScaleX(zoom);
        textureView.setScaleY(zoom);
        textureView.setTranslationX(tx);
        textureView.setTranslationY(ty);
        overlayView.invalidate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views are added to root in z-order, so the converting overlay, added last, covers
        // everything else.
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The screen stays on while the dialog is showing, covering playback and conversion.
            w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        Context ctx = getContext();
        root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);


        TextView title = new TextView(ctx);
        title.setText(ZendeVexStrings.getString(1));
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setTypeface(AndroidUtilities.bold());
        title.setGravity(Gravity.CENTER);
        root.addView(title, ViewLayoutParams.frameParamsSized(
                FrameLayout.LayoutParams.MATCH_PARENT, 56, Gravity.TOP | Gravity.LEFT));

        // The bottom margin is 196 dp when the trim bar and duration label exist and 132 dp
        // otherwise, the same values used for the converting overlay's minimum height.
        previewContainer = new ContainerFrameLayout(this, ctx, 8);
        previewContainer.setClipChildren(true);
        root.addView(previewContainer, ViewLayoutParams.frameParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0f, 56f, 0f, videoInfo.durationMs > 60_000 ? 196f : 132f,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.TOP | Gravity.LEFT));

        textureView = new TextureView(ctx);
        previewContainer.addView(textureView, new FrameLayout.LayoutParams(1, 1, Gravity.TOP | Gravity.LEFT));

        // Added after the TextureView so it draws over the video and receives the touches.
        overlayView = new ZendeVexOverlay(this, ctx);
        previewContainer.addView(overlayView, ViewLayoutParams.frameParamsHeight(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(ctx,
                new PinchZoomListener(this, 0));

        // Touches on the overlay go to PanTouchListener, which also holds the pinch detector.
        overlayView.setOnTouchListener(new PanTouchListener(this, scaleDetector));

        LinearLayout bottom = new LinearLayout(ctx);
        bottom.setOrientation(LinearLayout.VERTICAL);
        root.addView(bottom, ViewLayoutParams.frameParamsSized(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT));


        hintLabel = new TextView(ctx);
        hintLabel.setTextColor(0xB3FFFFFF);
        hintLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hintLabel.setGravity(Gravity.CENTER);
        hintLabel.setText(ZendeVexStrings.getString(4));
        bottom.addView(hintLabel, ViewLayoutParams.linearParamsMargins(
                16f, 8f, 16f, 8f,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Trim controls exist only for videos over 60 s; otherwise progressBar and durationLabel
        // stay null, which is why showProgress, updateDurationLabel and dismiss check them.
        if (videoInfo.durationMs > 60_000) {
            progressBar = new f91(ctx);
            progressBar.e(path, 0, 0f, maxRatio, 0);
            progressBar.setMaxProgressDiff(maxRatio);
            // The minimum selection is one second of the video, e.g. 1000 / 120000 ≈ 0.0083 for a
            // two-minute clip.
            progressBar.setMinProgressDiff(Math.min(1f, 1000f / videoInfo.durationMs));
            progressBar.setDelegate(new TypedDelegate(this, 9));
            bottom.addView(progressBar,
                    ViewLayoutParams.linearParamsMargins(0, 0, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, 58));

            durationLabel = new TextView(ctx);
            durationLabel.setTextColor(Color.WHITE);
            durationLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            durationLabel.setGravity(Gravity.CENTER);
            bottom.addView(durationLabel,
                    ViewLayoutParams.linearParamsMargins(16f, 0f, 16f, 4f, -1, -2));
            updateDurationLabel();
        }

        FrameLayout actionBar = new FrameLayout(ctx);
        bottom.addView(actionBar, ViewLayoutParams.linearParamsSized(
                ViewGroup.LayoutParams.MATCH_PARENT, 72));

        cancelButton = new TextView(ctx);
        cancelButton.setText(ZendeVexStrings.getString(2));
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setPadding(AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20), 0);
        cancelButton.setBackground(Theme.g0(0x33FFFFFF, 7, 0xFFFFFFFF));
        cancelButton.setOnClickListener(new ZendeVexClickListener(this, 0));
        actionBar.addView(cancelButton, ViewLayoutParams.frameParamsWithMargins(
                48f, 8f, 0f, 0f, 0f,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.LEFT));

        sendButton = new ImageView(ctx);
        sendButton.setScaleType(ImageView.ScaleType.CENTER);
        sendButton.setImageResource(R.drawable.attach_send);
        sendButton.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        GradientDrawable sendBg = new GradientDrawable();
        sendBg.setShape(GradientDrawable.OVAL);
        sendBg.setColor(Theme.x0(null, Theme.zf, false));
        sendButton.setBackground(sendBg);
        sendButton.setContentDescription(ZendeVexStrings.getString(3));
        sendButton.setOnClickListener(new ZendeVexClickListener(this, 1));
        actionBar.addView(sendButton, ViewLayoutParams.frameParamsWithMargins(
                56f, 0f, 0f, 16f, 0f,
                56,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        // Hidden until showProgress(true); being clickable and on top, while visible it takes taps
        // meant for the controls below it.
        convertingOverlay = new FrameLayout(ctx);
        convertingOverlay.setVisibility(View.GONE);
        convertingOverlay.setClickable(true);
        root.addView(convertingOverlay, ViewLayoutParams.frameParamsHeight(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout overlayContent = new LinearLayout(ctx);
        overlayContent.setOrientation(LinearLayout.VERTICAL);
        overlayContent.setGravity(Gravity.CENTER);
        overlayContent.setBackgroundColor(Color.BLACK);
        // Matches the preview's bottom margin so the progress panel covers exactly the bottom
        // controls.
        overlayContent.setMinimumHeight(AndroidUtilities.dp(videoInfo.durationMs > 60_000 ? 196 : 132));
        convertingOverlay.addView(overlayContent, ViewLayoutParams.frameParamsSized(-1, -2, Gravity.BOTTOM));

        progressText = new TextView(ctx);
        progressText.setTextColor(Color.WHITE);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        progressText.setGravity(Gravity.CENTER);

        TextView overlayCancel = ViewFactory.addAndCreateTextView(overlayContent, progressText, ViewLayoutParams.linearParamsMargins(16f, 16f, 16f, 8f, -1, -2), ctx);
        overlayCancel.setText(ZendeVexStrings.getString(2));
        overlayCancel.setTextColor(Color.WHITE);
        overlayCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        overlayCancel.setGravity(Gravity.CENTER);
        overlayCancel.setPadding(AndroidUtilities.dp(24), 0, AndroidUtilities.dp(24), 0);
        int radius8 = AndroidUtilities.dp(8);
        overlayCancel.setBackground(Theme.j0(radius8, radius8, radius8, radius8, 0x33FFFFFF, 0x55FFFFFF, 0x55FFFFFF));
        overlayCancel.setOnClickListener(new ZendeVexClickListener(this, 2));
        overlayContent.addView(overlayCancel,
                ViewLayoutParams.linearParamsGravityIntMargins(-2, 44, Gravity.CENTER_HORIZONTAL, 0, 4, 0, 24));

        // Playback starts only when width, height and duration are all positive; otherwise a toast
        // shows string 6 and a DelayedTask is posted to the UI thread instead.
        if (videoInfo.width > 0 && videoInfo.height > 0 && videoInfo.durationMs > 0) {
            player = new v81();
            player.V(textureView);
            player.I = new PlayerCallback(21, false);
            player.D(Uri.fromFile(new File(path)), "other");
            player.N(true);
            player.C();


            // The play step runs 50 ms later through startPlaybackTask rather than inline here.
            AndroidUtilities.runOnUIThread(startPlaybackTask, 50L);

        } else {
            Toast.makeText(ctx, ZendeVexStrings.getString(6), Toast.LENGTH_SHORT).show();
            AndroidUtilities.runOnUIThread(new DelayedTask(this, 25));
        }
    }

    /**
     * Shows or hides the converting overlay and disables the send button and trim bar while it is
     * shown.
     */
    public final void showProgress(boolean show) {
        convertingOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        sendButton.setEnabled(!show);
        if (progressBar != null) progressBar.setEnabled(!show);
        // The percent is truncated, e.g. progress 0.456 gives 45 and "Converting… 45%"; Locale.US
        // keeps the digits ASCII.
        progressText.setText(String.format(
                Locale.US, ZendeVexStrings.getString(5), (int) (progress * 100)));
        // The overlay draws its arc only while convertingOverlay is visible, so it must redraw
        // when that changes.
        overlayView.invalidate();
    }

    /**
     * Assigned in onCreate, where it sits on the left of the bottom action bar.
     */
    public TextView cancelButton;

    /**
     * Does nothing unless the trim label exists, which is for videos over 60 s only.
     */
    public final void updateDurationLabel() {
        if (durationLabel == null) return;
        long end = TimeRanges.splitTrimRange(trimStart, maxRatio, videoInfo.durationMs)[1];
        // splitTrimRange returns start at index 0 and end at index 1 in milliseconds; e.g. 90000
        // minus 30000 gives 60000 ms, which rounds to 60 seconds for the label.
        long durMs = end - TimeRanges.splitTrimRange(trimStart, maxRatio, videoInfo.durationMs)[0];
        double sec = (double) durMs / 1000.0;
        durationLabel.setText(String.format(ZendeVexStrings.getString(7), AndroidUtilities.formatShortDuration((int) Math.round(sec))));
    }

    @Override
    public final void dismiss() {
        // Cleanup runs in order: stop conversion, cancel the pending play step, release the
        // player, then let the trim bar clean up, so nothing touches the player after it is
        // released.
        if (converter != null) {
            converter.cancelled = true;
            converter = null;
        }
        AndroidUtilities.cancelRunOnUIThread(startPlaybackTask);
        if (player != null) {
            player.H();
            player = null;
        }
        if (progressBar != null) progressBar.a();

        // Any exception from the base dismiss is logged instead of thrown, so the cleanup above
        // always stays done.
        try {
            super.dismiss();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    @Override
    public final void onBackPressed() {
        // While converting, Back only cancels the conversion, hides the overlay and makes the same
        // player call as in setup, leaving the dialog open; otherwise it closes the dialog.
        if (converter != null) {
            converter.cancelled = true;
            converter = null;
            showProgress(false);
            if (player != null) player.C();
        } else {
            dismiss();
        }
    }
}
