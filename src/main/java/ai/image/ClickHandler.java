/*
 * Click listener for the three AiImageCard buttons, with the action chosen by the id given at
 * construction. Id 0 forwards to the card's handleAction with TranslateSource 11 (send), and id 1
 * with 10 (save). Any other id redraws: it starts a new generation from the card message's text in
 * the topmost AiChatFragment.
 */
package ai.image;

import android.text.TextUtils;
import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

import app.ai4.AiChatFragment;
import app.ai4.ChatMessage;

import app.translate.TranslateSource;

public final class ClickHandler implements View.OnClickListener {
    public final AiImageCard owner;
    /**
     * Set once in the constructor and matched to the button order in AiImageCard: 0 send, 1 save,
     * anything else redraw.
     */
    public final int kind;

    public ClickHandler(AiImageCard parent, int id) {
        this.kind = id;
        this.owner = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AiImageCard parent1 = this.owner;
                TranslateSource action = new TranslateSource(11);
                parent1.handleAction(action);
                return;
            case 1:
                AiImageCard parent2 = this.owner;
                TranslateSource action2 = new TranslateSource(10);
                parent2.handleAction(action2);
                return;
            default:
                // Redraw needs an AiChatFragment on top, card data and non-empty text;
                // TextUtils.isEmpty is true for both null and "". Otherwise the click does
                // nothing.
                BaseFragment fragment = LaunchActivity.getLastFragment();
                AiChatFragment chat = null;
                if (fragment instanceof AiChatFragment) {
                    chat = (AiChatFragment) fragment;
                }
                AiImageCard card = this.owner;
                ChatMessage m = card.data;
                if (m != null && chat != null) {
                    String prompt = m.text;
                    if (!TextUtils.isEmpty(prompt)) {
                        AiImageUtils.startGeneration(chat, card.data.text);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
