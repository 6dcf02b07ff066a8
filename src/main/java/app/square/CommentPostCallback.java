/*
 * Handles the server answer to posting a comment. Both outcomes clear owner.sending so the send
 * button works again. On success the parsed reply is added to the comment list and the tree is
 * rebuilt. Then the reply target, draft and input box are cleared, the keyboard is hidden, a feed
 * update is queued for the post and a confirmation is shown.
 */
package app.square;

import android.widget.TextView;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;

import app.ai3.LuckgramAiError;
import app.ai3.AiResultCallback;

public final class CommentPostCallback implements AiResultCallback
{
    public final SquarePostFragment owner;
    
    public CommentPostCallback(final SquarePostFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onError2(final LuckgramAiError aiError) {
        owner.sending = false;
        owner.showProgress();
        SquareHelper.handleError(owner, aiError);
    }
    
    @Override
    public final void onResult(final Object response) {
        final JSONObject jsonObject = (JSONObject)response;
        owner.sending = false;
        final VideoItem reply = SquareFeeds.parseReply(jsonObject);
        // A reply with an empty id is not added to the list, though the input is still cleared
        // below. A non-empty author id also updates the static SquareHelper.squareId.
        if (!reply.id.isEmpty()) {
            if (!(reply.author.id).isEmpty()) {
                SquareHelper.squareId = reply.author.id;
            }
            owner.allComments.add(reply);
            SquarePostFragment.buildCommentTree(owner);
        }
        owner.replyTarget = null;
        owner.draftText = "";
        final TextView input = owner.commentInput;
        if (input != null) {
            input.setText((CharSequence)"");
            AndroidUtilities.hideKeyboard(owner.commentInput);
        }
        SquareFeedFragment.queueUpdate(owner.post);
        owner.showProgress();
        SquareHelper.bulletinFor(owner).R(R.raw.done, 36, owner.strings.chinese ? "\u8bc4\u8bba\u5df2\u53d1\u5e03" : "Comment posted").j();
    }
}
