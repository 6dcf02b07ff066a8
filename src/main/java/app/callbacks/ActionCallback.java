package app.callbacks;

import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.ChatActivityEnterView;

/**
 * Result callback; kind picks the action. Kind 3: the math editor's formula block (result) goes in at
 * the caret of the article editor screen (target), in place of the formula it edited (extra). Kind
 * 29: after the send check of the chat input bar (target) passed, sends the quick reply (extra) to
 * the bar's chat.
 */
public final class ActionCallback implements Utilities.Callback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run(Object result) {
        switch (kind) {
            case 3:
                ((app.article.ArticleEditorFragment) target).editor.setBlockAtCaret((org.telegram.tgnet.tl.TL_iv.PageBlock) result);
                return;
            case 29: {
                ChatActivityEnterView bar = (ChatActivityEnterView) target;
                SendMessagesHelper.getInstance(bar.P).sendMessage(SendMessagesHelper.SendMessageParams.of(
                        (String) extra, bar.P2, null, null, null, true, null, null, null, true, 0, 0, null, false));
                return;
            }
            default:
                return;
        }
    }
}
