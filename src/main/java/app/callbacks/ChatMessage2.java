package app.callbacks;

import android.view.View;

import app.community.AddToCommunitySheet;

import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;

/**
 * Merged click listener; kind picks the action. Kind 2: the add-to-community sheet's button hands
 * the callback and the sheet's choice to {@link AddToCommunitySheet#confirmAdd}; adding an
 * existing chat (chat set) asks first, creating a community (chat null) does not.
 */
public final class ChatMessage2 implements View.OnClickListener {
    public final Object target;
    public final Object callback;
    public final Object argument;
    public final int kind;

    public ChatMessage2(Object target, Object callback, Object argument, int kind) {
        this.target = target;
        this.callback = callback;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                AddToCommunitySheet sheet = (AddToCommunitySheet) target;
                TLRPC.Chat chat = (TLRPC.Chat) argument;
                sheet.confirmAdd((Utilities.Callback) callback, sheet.checked, chat != null);
                break;
            }
            default:
                break;
        }
    }
}
