package org.telegram.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaController;

import app.ai3.CompletionListener;
import app.ai3.LuckgramAiError;
import app.dispatch2.DeleteRequest;
import app.media.VideoAttachment;
import app.square.ConversionListener;
import app.square.SquareFeeds;
import app.zendevex.VideoInfo;

/**
 * Worker of a Square video post (runs on its own thread). The copied source (item.target) is
 * converted to out at the given size, bitrate and length by the messenger's video converter; a
 * cover frame is taken from the result and shrunk to a JPEG thumbnail. The listener gets the
 * VideoAttachment, or an "invalid_video" error; nothing is reported once cancelled.
 */
public final class ia0 implements Runnable {
    public final DeleteRequest item;
    public final VideoInfo video;
    public final int[] size;
    public final int bitrate;
    public final long durationMs;
    public final boolean[] cancelled;
    public final CompletionListener listener;
    public final File out;

    public ia0(DeleteRequest item, VideoInfo video, int[] size, int bitrate, long durationMs, boolean[] cancelled,
               CompletionListener listener, File out) {
        this.item = item;
        this.video = video;
        this.size = size;
        this.bitrate = bitrate;
        this.durationMs = durationMs;
        this.cancelled = cancelled;
        this.listener = listener;
        this.out = out;
    }

    @Override
    public void run() {
        File source = (File) item.target;
        boolean converted = MediaController.getInstance().convertVideo(source, out, size[0], size[1], bitrate, durationMs,
                new ConversionListener(cancelled, listener));
        // The copied source is no longer needed either way.
        source.delete();
        if (cancelled[0]) {
            out.delete();
            return;
        }
        if (!converted || !out.exists() || out.length() == 0) {
            out.delete();
            AndroidUtilities.runOnUIThread(() -> listener.onError2(new LuckgramAiError("invalid_video", 0)));
            return;
        }
        Bitmap cover = null;
        byte[] thumbnail = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(out.getAbsolutePath());
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                int[] thumb = SquareFeeds.thumbnailSize(frame.getWidth(), frame.getHeight());
                cover = Bitmap.createScaledBitmap(frame, thumb[0], thumb[1], true);
                if (cover != frame) {
                    frame.recycle();
                }
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                cover.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
                thumbnail = jpeg.toByteArray();
            }
        } catch (Exception ignore) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
        if (thumbnail == null) {
            // The cover is uploaded next to the video, so a video without one can't be posted.
            out.delete();
            AndroidUtilities.runOnUIThread(() -> listener.onError2(new LuckgramAiError("invalid_video", 0)));
            return;
        }
        VideoAttachment attachment = new VideoAttachment(out, cover, thumbnail, SquareFeeds.millisToSeconds(durationMs));
        AndroidUtilities.runOnUIThread(() -> {
            if (cancelled[0]) {
                attachment.release();
            } else {
                listener.onResult(attachment);
            }
        });
    }
}
