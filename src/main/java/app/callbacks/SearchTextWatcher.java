package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import org.telegram.messenger.AndroidUtilities;

import agents.AgentBrowserView;
import app.ai4.AiChatFragment;

/**
 * Merged text watcher; {@code kind} picks the role.
 * 6: the agent market's search field; the search runs 300 ms after the last change.
 * 22: the AI chat input; the send button follows the text.
 * 26: the translation language sheet's search field; the list is filtered as the text changes.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 6: {
                AgentBrowserView view = (AgentBrowserView) target;
                String text = s == null ? "" : s.toString();
                if (text.equals(view.query)) {
                    return;
                }
                view.query = text;
                AndroidUtilities.cancelRunOnUIThread(view.searchRunnable);
                AndroidUtilities.runOnUIThread(view.searchRunnable, 300);
                return;
            }
            case 22:
                ((AiChatFragment) target).updateSendButton();
                return;
            case 26:
                ((app.translate2.TranslateLanguageSheet) target).filterLanguages(s == null ? null : s.toString());
                return;
        }
    }
}
