/*
 * Click handler for the comment bar of a SquarePostFragment. Action 0 cancels the pending reply
 * target, and any other action checks the typed text and sends it. Nothing is sent while
 * owner.sending is set or no post is loaded; CommentPostCallback clears that flag again on both
 * success and error. The text is saved to owner.draftText before the check, so a rejected message
 * stays in the draft.
 */
package app.square;

import android.view.View;
import android.widget.EditText;

import org.telegram.ui.Components.BulletinFactory;

import app.bitstream.LocalizedStrings;
import app.telegram.dispatch.DispatchTask;

public final class CommentInputClickListener implements View.OnClickListener
{
    public final int action;
    public final SquarePostFragment owner;
    
    public CommentInputClickListener(final SquarePostFragment squarePostFragment, final int action) {
        this.action = action;
        this.owner = squarePostFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                owner.replyTarget = null;
                owner.showProgress();
                return;
            }
            default: {
                final SquarePostFragment owner = this.owner;
                final LocalizedStrings strings = owner.strings;
                if (!owner.sending && owner.post != null) {
                    final EditText input = owner.commentInput;
                    if (input != null) {
                        final String draftText = input.getText().toString();
                        owner.draftText = draftText;
                        String trim;
                        if (draftText == null) {
                            trim = null;
                        }
                        else {
                            trim = draftText.trim();
                        }
                        int codePointCount;
                        if (trim == null) {
                            codePointCount = 0;
                        }
                        else {
                            // Counting code points rather than chars makes a surrogate pair count
                            // as one: 300 such characters are 600 chars but 300 code points, and
                            // they still pass.
                            codePointCount = trim.codePointCount(0, trim.length());
                        }
                        // Lengths from 1 to 300 after trimming are accepted. The untrimmed
                        // draftText goes into the DispatchTask, which is wrapped in a
                        // DeferredAction and started through SquareHelper.runWhenReady.
                        if (codePointCount > 0 && codePointCount <= 300) {
                            SquareHelper.runWhenReady(owner, new DeferredAction(new DispatchTask(14, owner, draftText), owner, 1));
                        }
                        else {
                            // Rejected text gets one of two messages. Text over 300 code points
                            // reports the limit; otherwise the trimmed text was empty, as with "
                            // ", and the user is asked to write something first.
                            final BulletinFactory bulletin = SquareHelper.bulletinFor(owner);
                            final String trim2 = draftText.trim();
                            bulletin.t((((trim2 != null) ? trim2.codePointCount(0, trim2.length()) : 0) > 300) ? (strings.chinese ? "\u8bc4\u8bba\u8d85\u8fc7\u4e86 300 \u5b57" : "The comment is over 300 characters") : (strings.chinese ? "\u5199\u70b9\u4ec0\u4e48\u518d\u53d1\u9001" : "Write something first"), null).j();
                        }
                    }
                }
                return;
            }
        }
    }
}
