/*
 * Starts a like action on a square post; which constructor is used sets the kind. The (owner,
 * post, callback) form sets kind 0, which runs a PasswordCheckCallback with tag 15 through
 * SquareHelper.runWhenReady. The (post, callback, owner) form sets kind 1, which sends the like
 * request itself.
 */
package app.square;

import org.telegram.ui.ActionBar.BaseFragment;

import app.player.ChannelFragment;
import app.telegram.dispatch.PasswordCheckCallback;
import app.ai3.AiClient;

public final class LikeRunnable implements Runnable
{
    public final int kind;
    public final BaseFragment owner;
    public final Runnable callback;
    public final PreviewEntry post;
    
    public LikeRunnable(final BaseFragment owner, final PreviewEntry post, final Runnable callback) {
        this.kind = 0;
        this.owner = owner;
        this.post = post;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SquareHelper.runWhenReady(owner, new PasswordCheckCallback(owner, post.author, callback, 15));
                break;
            }
            default: {
                final boolean liked = post.liked;
                // The verb follows the current state: a liked post gets DELETE and an unliked one
                // gets POST. ChannelFragment receives !liked as the new state, so liked true sends
                // DELETE with false. The post id passes through SquareFeeds.encodeUrlComponent
                // before it joins the path.
                AiClient.getInstance().runInBackground(liked ? "DELETE" : "POST", "/v1/square/posts/" + SquareFeeds.encodeUrlComponent(post.id) + "/like", null, new ChannelFragment(post, !liked, callback, owner));
                break;
            }
        }
    }

    public LikeRunnable(final PreviewEntry post, final Runnable callback, final BaseFragment owner) {
        this.kind = 1;
        this.post = post;
        this.callback = callback;
        this.owner = owner;
    }
}
