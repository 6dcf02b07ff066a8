package app.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

import agents.AgentBrowserView;

/**
 * Merged editor-action listener; {@code kind} picks the role.
 * 2: the agent market's search field; the keyboard's search key runs the search at once.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 2: {
                AgentBrowserView view = (AgentBrowserView) target;
                view.query = v.getText() == null ? "" : v.getText().toString();
                view.refresh();
                AndroidUtilities.hideKeyboard(v);
                return true;
            }
        }
        return false;
    }
}
