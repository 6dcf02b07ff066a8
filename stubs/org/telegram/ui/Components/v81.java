// Stand-in for the messenger client's VideoPlayer (outside code, short name v81), on Android's
// MediaPlayer: V sets the TextureView, I is the listener, D prepares a file, N loops, C plays,
// B pauses, L seeks, H releases. Its Delegate is the player listener the commit also calls s81.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

public class v81 {

    /** Player events. */
    public interface Delegate {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(v81 player, Exception e);

        default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }

        default boolean onSurfaceDestroyed(SurfaceTexture texture) {
            return false;
        }
    }

    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public Delegate I;
    private boolean muted;

    public v81() {
    }

    /** The flags (whether it plays in a texture, whether it is an inline preview) are not used here. */
    public v81(boolean flag1, boolean flag2) {
    }

    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private boolean looping;
    private boolean playWhenReady;
    private boolean prepared;

    public void V(TextureView view) {
        textureView = view;
        if (view.isAvailable()) {
            attachSurface(view.getSurfaceTexture());
        }
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                attachSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void attachSurface(SurfaceTexture texture) {
        if (mediaPlayer != null && texture != null) {
            mediaPlayer.setSurface(new Surface(texture));
        }
    }

    public void D(Uri uri, String type) {
        H();
        mediaPlayer = new MediaPlayer();
        try {
            Context context = textureView != null ? textureView.getContext() : null;
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setLooping(looping);
            if (muted) {
                mediaPlayer.setVolume(0f, 0f);
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
                if (I != null) {
                    I.onStateChanged(playWhenReady, STATE_READY);
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (I != null) {
                    I.onStateChanged(playWhenReady, STATE_ENDED);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (I != null) {
                    I.onError(this, new RuntimeException("media error " + what + "/" + extra));
                }
                return true;
            });
            if (textureView != null && textureView.isAvailable()) {
                attachSurface(textureView.getSurfaceTexture());
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (I != null) {
                I.onError(this, e);
            }
        }
    }

    /** Mutes or unmutes the sound. */
    public void O(boolean mute) {
        muted = mute;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    /** Duration in ms, or C.TIME_UNSET before the media is prepared. */
    public long p() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : com.google.android.exoplayer2.C.TIME_UNSET;
    }

    /** Current position in ms (0 before the media is prepared). */
    public long n() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    /** isPlaying under its short name. */
    public boolean y() {
        return isPlaying();
    }

    public void N(boolean loop) {
        looping = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    public void C() {
        playWhenReady = true;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void B() {
        playWhenReady = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * This stub ignores the fast flag and casts the position to int for MediaPlayer.seekTo, and it
     * seeks only once the media is prepared, otherwise doing nothing.
     */
    public void L(long positionMs, boolean fast) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void H() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
