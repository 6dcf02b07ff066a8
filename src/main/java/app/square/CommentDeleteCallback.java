/*
 * Handles the server answer to a comment deletion. On success it drops the deleted comment and its
 * direct replies from the fragment's comment list, rebuilds the comment tree, queues a refresh of
 * the post in the feed and shows a confirmation. On failure it passes the error to
 * SquareHelper.handleError. The response is cast but never read, so only the fact of success
 * matters.
 */
package app.square;

import org.json.JSONObject;
import org.telegram.messenger.R;

import java.util.ArrayList;

import app.ai3.LuckgramAiError;
import app.ai3.AiResultCallback;

public final class CommentDeleteCallback implements AiResultCallback
{
    public final VideoItem comment;
    public final SquarePostFragment owner;
    
    public CommentDeleteCallback(final SquarePostFragment owner, final VideoItem comment) {
        this.owner = owner;
        this.comment = comment;
    }
    
    @Override
    public final void onError2(final LuckgramAiError aiError) {
        SquareHelper.handleError(owner, aiError);
    }
    
    @Override
    public final void onResult(final Object response) {
        final JSONObject jsonObject = (JSONObject)response;
        final SquarePostFragment owner = this.owner;
        final ArrayList comments = owner.allComments;
        // Remove the comment together with its direct replies
        for (int i = comments.size() - 1; i >= 0; --i) {
            final VideoItem candidate = (VideoItem)comments.get(i);
            if (candidate == comment || comment.id.equals(candidate.parentId)) {
                comments.remove(i);
            }
        }
        final VideoItem replyTarget = owner.replyTarget;
        // Clearing the target stops a later post from replying to a comment that is no longer in
        // the list.
        if (replyTarget == this.comment) {
            owner.replyTarget = null;
        }
        SquarePostFragment.buildCommentTree(owner);
        SquareFeedFragment.queueUpdate(owner.post);
        owner.showProgress();
        SquareHelper.bulletinFor(owner).R(R.raw.done, 36, owner.strings.chinese ? "\u5df2\u5220\u9664" : "Deleted").j();
    }
}
