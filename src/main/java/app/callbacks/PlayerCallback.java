package app.callbacks;

import org.telegram.messenger.FileLog;
import org.telegram.ui.Components.v81;

/**
 * Kind 21: the round-video editor's preview player listener. The preview loops on its own; a
 * playback error is logged (the editor still converts from the file).
 */
public final class PlayerCallback implements v81.Delegate {
    public final int kind;
    public final boolean flag;

    public PlayerCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onError(v81 player, Exception e) {
        FileLog.e(e);
    }
}
