/*
 * Shows a rounded feed video tile: a cover image, a duration label and a click that goes to the
 * given DispatchTask. A texture layer sits above the cover at zero alpha. A player is made on each
 * attach to the window and released on detach, on any hide, or after a setup failure. Every
 * release sets the texture back to zero alpha, so the cover shows again until a new player is
 * built.
 */
package app.square;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.v81;
import org.telegram.ui.Components.BackupImageView;

import app.ai3.AiClient;
import app.dispatch2.TypedCallback;
import app.telegram.dispatch.DispatchTask;
import app.util.ViewLayoutParams;

import app.media.FeedVideo;

public final class VideoThumbnailView extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    public final FeedVideo info;
    public final TextureView textureView;
    public v81 player;

    public VideoThumbnailView(Context context, FeedVideo info, DispatchTask task) {
        super(context);
        this.info = info;
        // The rounded background plus outline clipping trims the child views to the 6dp corners.
        setBackground(Theme.c0(AndroidUtilities.dp(6), 0xFF000000));
        setClipToOutline(true);

        BackupImageView thumb = new BackupImageView(context);
        thumb.setRoundRadius(AndroidUtilities.dp(6));
        thumb.getImageReceiver().setAllowStartAnimation(false);

        // With no cover url, no image is requested, so the rounded black background shows through.
        String thumbnailUrl = info.coverUrl;
        if (thumbnailUrl != null) {
            thumb.f(thumbnailUrl, null, Theme.c0(AndroidUtilities.dp(6), Theme.x0(null, Theme.a7, false)));
        }
        addView(thumb, ViewLayoutParams.frameParamsHeight(-1.0f, -1));

        textureView = new TextureView(context);
        textureView.setOpaque(false);
        // Starts fully transparent so the cover image stays visible.
        textureView.setAlpha(0.0f);
        addView(textureView, ViewLayoutParams.frameParamsHeight(-1.0f, -1));

        TextView label = new TextView(context);
        label.setText("▶ " + SquareFeeds.formatDuration(info.durationSeconds));
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        label.setTypeface(AndroidUtilities.bold());
        label.setPadding(
                AndroidUtilities.dp(8), AndroidUtilities.dp(3),
                AndroidUtilities.dp(8), AndroidUtilities.dp(3)
        );
        label.setBackground(Theme.c0(AndroidUtilities.dp(10), 0x99000000));
        // Pinned 8dp in from the bottom-start corner, above the cover and texture because it is
        // added last.
        addView(label, ViewLayoutParams.frameParamsWithMargins(-2.0f, 8.0f, 0.0f, 0.0f, 8.0f, -2, Gravity.BOTTOM | Gravity.START));

        setOnClickListener(new org.telegram.ui.web.c_2(task, 18));
    }

    /**
     * Calling this twice does no harm: the null check skips release, and only the alpha reset
     * repeats.
     */
    public void releasePlayer() {
        if (player != null) {
            try {
                player.H();
            } catch (Throwable e) {
                FileLog.e(e);
            }
            player = null;
        }
        textureView.setAlpha(0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops a second attach from creating another player while one still exists.
        if (player != null) {
            return;
        }

        FeedVideo info = this.info;

        try {
            // The flags differ from those StoryFragment passes, as do the O and N settings below.
            player = new v81(false, true);
            player.I = new TypedCallback(this, 24);
            player.V(textureView);
            player.O(true);
            player.N(true);
            String resolved = AiClient.resolveUrl((String) info.url);
            Uri uri = Uri.parse(resolved);
            player.D(uri, "other");
            player.C();
        } catch (Throwable e) {
            FileLog.e(e);
            releasePlayer();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Every detach drops the player, so a tile scrolled back into view builds a new one in
        // onAttachedToWindow.
        releasePlayer();
    }

    @Override
    public void setVisibility(int vis) {
        super.setVisibility(vis);
        // Hiding releases the player, but showing the tile again does not restart it; only the
        // next attach creates a new player.
        if (vis != View.VISIBLE) {
            releasePlayer();
        }
    }
}
