package app.player;

import org.json.JSONObject;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.square.PreviewEntry;
import app.square.SquareFeedFragment;
import app.square.SquareHelper;

/**
 * Result of a like or unlike of a Square post. The post takes the server's count and state (the
 * requested state when the answer lacks it) and is queued for the feed; then the card is redrawn.
 */
public final class ChannelFragment implements AiResultCallback {
    public final PreviewEntry post;
    public final boolean liked;
    public final Runnable onDone;
    public final BaseFragment fragment;

    /** Set for the second use: the end of a cloud backup upload (see CloudBackupUtils). */
    public final Object backupProgress;
    public final boolean rememberPassword;
    public final String password;

    public ChannelFragment(PreviewEntry post, boolean liked, Runnable onDone, BaseFragment fragment) {
        this.post = post;
        this.liked = liked;
        this.onDone = onDone;
        this.fragment = fragment;
        this.backupProgress = null;
        this.rememberPassword = false;
        this.password = null;
    }

    /** The answer of a cloud backup upload started by CloudBackupFragment.startBackup. */
    public ChannelFragment(BaseFragment fragment, org.telegram.ui.ActionBar.AlertDialog progress, boolean remember, String password) {
        this.post = null;
        this.liked = false;
        this.onDone = null;
        this.fragment = fragment;
        this.backupProgress = progress;
        this.rememberPassword = remember;
        this.password = password;
    }

    @Override
    public void onResult(Object result) {
        if (fragment instanceof app.backup.CloudBackupView) {
            org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> ((app.backup.CloudBackupView) fragment).onUploadDone(
                    backupProgress, rememberPassword, password, null));
            return;
        }
        JSONObject json = (JSONObject) result;
        post.liked = json.optBoolean("liked", liked);
        post.likeCount = Math.max(0, json.optInt("like_count", post.likeCount + (post.liked ? 1 : -1)));
        SquareFeedFragment.queueUpdate(post);
        if (onDone != null) {
            onDone.run();
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        if (fragment instanceof app.backup.CloudBackupView) {
            org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> ((app.backup.CloudBackupView) fragment).onUploadDone(
                    backupProgress, rememberPassword, password, error));
            return;
        }
        SquareHelper.handleError(fragment, error);
    }
}
