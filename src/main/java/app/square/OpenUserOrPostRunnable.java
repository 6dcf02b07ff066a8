/*
 * Starts the same PasswordCheckCallback flow for either a post or its author. Action 0 passes
 * "post" with the post id, and any other action passes "user" with the author id. Both use tag 14
 * and run through SquareHelper.runWhenReady.
 */
package app.square;

import org.telegram.ui.ActionBar.BaseFragment;

import app.telegram.dispatch.PasswordCheckCallback;

public final class OpenUserOrPostRunnable implements Runnable
{
    public final int action;
    public final BaseFragment owner;
    public final PreviewEntry post;
    
    public OpenUserOrPostRunnable(final BaseFragment owner, final PreviewEntry post, final int action) {
        this.action = action;
        this.owner = owner;
        this.post = post;
    }
    
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                SquareHelper.runWhenReady(owner, new PasswordCheckCallback(owner, "post", post.id, 14));
                break;
            }
            default: {
                SquareHelper.runWhenReady(owner, new PasswordCheckCallback(owner, "user", (String)post.author.id, 14));
                break;
            }
        }
    }
}
