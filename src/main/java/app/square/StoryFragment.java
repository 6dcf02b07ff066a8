/*
 * Plays one feed video full screen with its own controls. createView builds a black layout with a
 * texture, a spinner, error text, a center play button and a bottom control bar. It then points a
 * player at the resolved url and schedules a progress tick for 250 ms later. Each tappable view
 * gets a ClickHandler with its own code. togglePlayback and updatePlayButton both read the shared
 * player and the finished flag. updateVideoLayout fits the texture to the container while keeping
 * the video's aspect ratio. onFragmentDestroy stops the tick and releases the player, and after
 * that the methods that check player for null do nothing.
 */
package app.square;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadialProgressView;
import org.telegram.ui.Components.v81;
import org.telegram.ui.Components.q91;
import org.telegram.ui.z51;

import app.ai3.AiClient;
import app.ai3.TypedDelegate;
import app.telegram.dispatch.LayoutTask;
import app.telegram.dispatch.StoryContainerView;
import app.util.ViewLayoutParams;

import app.media.FeedVideo;

public final class StoryFragment extends BaseFragment {

    /**
     * This must stay the same instance, because cancelRunOnUIThread in onFragmentDestroy only
     * removes the exact runnable that was posted.
     */
    public final q91 progressUpdater = new q91(this, 10);
    public final FeedVideo mediaInfo;
    public TextureView textureView;
    public v81 player;
    public RadialProgressView progressView;
    public TextView errorView;
    public ImageView centerPlayButton;

    public ImageView barPlayButton;
    public TextView positionView;
    public TextView durationView;
    public SeekBar seekBar;
    public boolean isPrepared;
    /**
     * Read by togglePlayback and updatePlayButton. togglePlayback clears it when it restarts
     * playback.
     */
    public boolean finished;
    public boolean destroyed;

    /**
     * When positive, these override the feed's width and height in updateVideoLayout.
     */
    public int videoWidth;
    public int videoHeight;

    public StoryFragment(FeedVideo info) {
        // Passes no argument bundle; the video to play comes only through mediaInfo.
        super(null);
        mediaInfo = info;
    }

    // Fits the texture view into the container while keeping the video's aspect ratio.
    public static void updateVideoLayout(StoryFragment fragment, int containerWidth, int containerHeight) {
        FeedVideo info = fragment.mediaInfo;
        TextureView textureView = fragment.textureView;

        // A zero side means the container is not measured yet, and dividing by it would give an
        // infinite scale.
        if (containerWidth == 0 || containerHeight == 0) {
            return;
        }
        if (textureView == null) {
            return;
        }

        // Takes the measured size when known, otherwise the feed's metadata.
        int videoW = fragment.videoWidth > 0 ? fragment.videoWidth : info.width;
        int videoH = fragment.videoHeight > 0 ? fragment.videoHeight : info.height;

        // If neither source gives a positive size, 16:9 is assumed, so a 1080-wide container still
        // gets a 1080x607 box.
        if (videoW <= 0 || videoH <= 0) {
            videoW = 16;
            videoH = 9;
        }

        // The smaller ratio wins so the whole frame fits. For a 1080x1920 container and a 1280x720
        // video, the ratios are 0.84375 and 2.667, so the result is 1080x607 (607.5 truncated).
        float scale = Math.min(containerWidth / (float) videoW, containerHeight / (float) videoH);
        int width = (int) (videoW * scale);
        int height = (int) (videoH * scale);

        ViewGroup.LayoutParams lp = textureView.getLayoutParams();
        // The cast depends on createView having added the texture with FrameLayout params.
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) lp;

        // Only a real size change posts a LayoutTask, so repeated calls with the same container
        // size do not keep queuing layout work.
        if (frameParams.width != width || frameParams.height != height) {
            frameParams.width = width;
            frameParams.height = height;
            frameParams.gravity = Gravity.CENTER;

            textureView.post(new LayoutTask(fragment, 28));
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setBackgroundColor(0xFF000000);
        actionBar.D(Color.WHITE, false);
        actionBar.setTitleColor(Color.WHITE);
        actionBar.setTitle(SquareHelper.getLocalizer().chinese ? "视频" : "Video");
        actionBar.setActionBarMenuOnItemClick(new z51(this, 21));

        // Assigned to the BaseFragment field so the base class returns this container as the
        // fragment's view.
        StoryContainerView fragmentView = new StoryContainerView(this, context, 2);
        fragmentView.setBackgroundColor(0xFF000000);
        this.fragmentView = fragmentView;

        textureView = new TextureView(context);
        // Starts at full size; updateVideoLayout shrinks it to the video's aspect ratio once sizes
        // are known.
        fragmentView.addView(textureView, ViewLayoutParams.frameParamsSized(-1, -1, Gravity.CENTER));

        progressView = new RadialProgressView(context, null);
        progressView.setProgressColor(Color.WHITE);
        fragmentView.addView(progressView, ViewLayoutParams.frameParamsSized(-2, -2, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setTextColor(Color.WHITE);
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        errorView.setGravity(Gravity.CENTER);
        errorView.setPadding(AndroidUtilities.dp(32), 0, AndroidUtilities.dp(32), 0);
        // Hidden at first. While it is visible, updatePlayButton keeps the center button hidden.
        errorView.setVisibility(View.GONE);
        fragmentView.addView(errorView, ViewLayoutParams.frameParamsSized(-1, -2, Gravity.CENTER));

        centerPlayButton = new ImageView(context);
        centerPlayButton.setScaleType(ImageView.ScaleType.CENTER);
        centerPlayButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        GradientDrawable circleBg = new GradientDrawable();
        circleBg.setShape(GradientDrawable.OVAL);
        circleBg.setColor(0x80000000);
        centerPlayButton.setBackground(circleBg);
        centerPlayButton.setVisibility(View.GONE);
        centerPlayButton.setOnClickListener(new ClickHandler(this, 0));
        fragmentView.addView(centerPlayButton, ViewLayoutParams.frameParamsSized(72, 72, Gravity.CENTER));

        LinearLayout controlBar = new LinearLayout(context);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setBackgroundColor(0x99000000);
        controlBar.setPadding(
                AndroidUtilities.dp(8), AndroidUtilities.dp(6),
                AndroidUtilities.dp(12), AndroidUtilities.dp(6)
        );
        // Being clickable makes the bar consume its own taps, so they don't reach the fragmentView
        // listener that uses code 2.
        controlBar.setClickable(true);

        barPlayButton = new ImageView(context);
        barPlayButton.setScaleType(ImageView.ScaleType.CENTER);
        barPlayButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        barPlayButton.setBackground(Theme.g0(0x33FFFFFF, 1, Color.WHITE));
        barPlayButton.setContentDescription(SquareHelper.getLocalizer().chinese ? "播放" : "Play");
        barPlayButton.setOnClickListener(new ClickHandler(this, 1));
        controlBar.addView(barPlayButton, ViewLayoutParams.linearParamsSized(44, 44));

        positionView = createTimeView(context);
        controlBar.addView(positionView, ViewLayoutParams.linearParamsSized(-2, -2));

        seekBar = new SeekBar(context);
        // Progress runs from 0 to 1000 rather than in milliseconds.
        seekBar.setMax(1000);
        seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBar.setOnSeekBarChangeListener(new androidx.mediarouter.app.n0_2(this, 1));
        controlBar.addView(seekBar, ViewLayoutParams.linearParamsWeight(1.0f, 0, -2));

        durationView = createTimeView(context);
        // Shows the feed's duration right away, before the player reports anything.
        durationView.setText(SquareFeeds.formatDuration(mediaInfo.durationSeconds));
        controlBar.addView(durationView, ViewLayoutParams.linearParamsSized(-2, -2));

        fragmentView.addView(controlBar, ViewLayoutParams.frameParamsSized(-1, -2, Gravity.BOTTOM));

        fragmentView.setOnClickListener(new ClickHandler(this, 2));

        // Any failure here is logged and the view is still returned. player may be left null or
        // only partly set up, which is why later methods guard on it.
        try {
            player = new v81(true, false);
            player.I = new TypedDelegate(this, 24);
            player.V(textureView);
            player.O(false);
            player.N(false);
            String url = AiClient.resolveUrl((String) mediaInfo.url);
            Uri uri = Uri.parse(url);
            player.D(uri, "other");
            player.C();
        } catch (Throwable e) {
            FileLog.e(e);
        }

        // Sets the first button state before any tick runs.
        updatePlayButton();
        AndroidUtilities.runOnUIThread(progressUpdater, 250);

        return fragmentView;
    }

    // Duration in milliseconds from the player, falling back to the feed's duration in seconds.
    public static long getDuration(StoryFragment fragment) {
        // Example: if the player is missing or reports TIME_UNSET (caught by the <= 0 test),
        // durationSeconds 42 gives 42000. A duration of 0 gives 1, so callers never receive zero.
        long dur = 0;
        try {
            if (fragment.player != null) {
                dur = fragment.player.p();
            }
        } catch (Throwable ignored) { }
        if (dur <= 0 || dur == C.TIME_UNSET) {
            dur = fragment.mediaInfo.durationSeconds * 1000L;
        }
        return Math.max(1, dur);
    }

    public static TextView createTimeView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setTypeface(AndroidUtilities.bold());
        tv.setMinWidth(AndroidUtilities.dp(36));
        tv.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void togglePlayback() {
        if (player == null) {
            return;
        }

        try {
            // After the end, the flag is cleared and L(0L, false) is called before C(), the same
            // C() that createView ends with. Otherwise y() chooses between B() and C().
            if (finished) {
                finished = false;
                player.L(0L, false);
                player.C();
            } else if (player.y()) {
                player.B();
            } else {
                player.C();
            }
        } catch (Throwable e) {
            FileLog.e(e);
        }

        // Runs even when the player threw, so the buttons match whatever state resulted.
        updatePlayButton();
    }

    public void updatePlayButton() {
        if (barPlayButton == null) {
            return;
        }

        boolean playing = false;

        try {
            // If y() throws, this counts as not playing. A finished video never counts as playing,
            // whatever y() returns.
            playing = player != null && player.y() && !finished;
        } catch (Throwable ignored) { }

        boolean chinese = SquareHelper.getLocalizer().chinese;

        barPlayButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        barPlayButton.setContentDescription(
                playing ? (chinese ? "暂停" : "Pause")
                        : (finished ? (chinese ? "重播" : "Replay")
                        : (chinese ? "播放" : "Play"))
        );

        // The center button appears only when not playing and no error is shown. After the end it
        // shows the retry icon with the Replay label.
        if (!playing && errorView.getVisibility() != View.VISIBLE) {
            centerPlayButton.setImageResource(finished ? R.drawable.msg_retry : R.drawable.ic_play);
            centerPlayButton.setContentDescription(
                    finished ? (chinese ? "重播" : "Replay")
                            : (chinese ? "播放" : "Play")
            );
            centerPlayButton.setVisibility(View.VISIBLE);
        } else {
            centerPlayButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            // Makes the same B() call that togglePlayback makes on its y() branch, then refreshes
            // the buttons.
            player.B();
        }

        updatePlayButton();
    }

    @Override
    public void onFragmentDestroy() {
        // Set before teardown starts, so the flag is already true while the tick is cancelled and
        // the player released.
        destroyed = true;
        AndroidUtilities.cancelRunOnUIThread(progressUpdater);

        if (player != null) {
            try {
                player.H();
            } catch (Throwable e) {
                FileLog.e(e);
            }
            // Clearing the field makes togglePlayback a no-op and sends getDuration to the feed
            // value.
            player = null;
        }

        super.onFragmentDestroy();
    }
}
