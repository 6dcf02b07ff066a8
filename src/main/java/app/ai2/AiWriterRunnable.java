/*
 * Turns the writer panel's chip actions into panel calls by number. Actions 0, 1 and 3 send fixed
 * rewrite instructions through submitInstruction. Action 2 opens a language list, and its click
 * comes back through AiDialogClickListener action 0. Action 4 schedules the draft, and any other
 * value posts it immediately.
 */
package app.ai2;

import app.ai.AiComposeController;
import org.telegram.ui.AccountFragment;
import app.ai.AiComposeHost;

import app.ai3.AiErrorMessages;

import org.telegram.ui.ActionBar.AlertDialog;

public final class AiWriterRunnable implements Runnable {
    public final int action;
    public final AiWriterPanel panel;

    public AiWriterRunnable(AiWriterPanel panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.panel.submitInstruction("Make it shorter, keeping the key information.");
                return;
            case 1:
                this.panel.submitInstruction("Add more fitting emoji, keeping the text.");
                return;
            case 2:
                // The picker lists the native names from column 1 of the first 8 table rows, and
                // the click listener maps the same index back to the English name in column 0.
                CharSequence[] names = new CharSequence[8];
                for (int i = 0; i < 8; i++) {
                    names[i] = LanguageTable.LANGUAGES[i][1];
                }
                AiWriterPanel aiWriterPanel = this.panel;
                AiComposeHost aiComposeHost = (AiComposeHost) aiWriterPanel.owner;
                AccountFragment fragment = ((AiComposeController) aiComposeHost).fragment;
                // Without a fragment the dialog cannot be shown, so the tap does nothing.
                if (fragment != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(((AiComposeController) aiComposeHost).inputField.getContext(), 0, fragment.getResourceProvider());
                    builder.a.Q = AiErrorMessages.localize("翻译成", "Translate into");
                    builder.f(names, new AiDialogClickListener(aiWriterPanel, 0));
                    fragment.showDialog(builder.a);
                    return;
                }
                return;
            case 3:
                this.panel.submitInstruction("Rewrite it with the same information in a fresh way.");
                return;
            case 4:
                this.panel.submitDraft(true);
                return;
            // Any action outside 0 to 4 sends the draft immediately.
            default:
                this.panel.submitDraft(false);
                return;
        }
    }
}
