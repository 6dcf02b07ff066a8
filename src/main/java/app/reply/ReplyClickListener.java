/*
 * Handles two buttons of a SuggestionPanel, chosen by mode. Mode 0 puts the controller's saved
 * draft back into the input field and hides the undo button. Any other mode cancels a pending
 * generation request and removes the panel's root view from the host.
 */
package app.reply;

import android.text.SpannableStringBuilder;
import android.view.View;

import app.ai.AiComposeController;
import app.ai.AiComposeHost;

/** Click handler for the reply panel's undo and close buttons. */
public final class ReplyClickListener implements View.OnClickListener {
    /** 0 == restore input, anything else == close panel. */
    public final int mode;
    public final SuggestionPanel panel;
    public final AiComposeHost target;

    public ReplyClickListener(SuggestionPanel panel, AiComposeHost target, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // target must be an AiComposeController; any other AiComposeHost fails here with
                // ClassCastException.
                AiComposeController controller = (AiComposeController) target;
                // The draft is cleared before it is set, so it is restored at most once; with no
                // saved draft the button is still hidden.
                if (controller.draftText != null) {
                    SpannableStringBuilder body = controller.draftText;
                    controller.draftText = null;
                    controller.setInputText(body);
                }
                panel.undoButton.setVisibility(View.GONE);
                break;
            default:
                SuggestionPanel panel = this.panel;
                if (panel.pendingRequest != null) {
                    // pendingRequest is cancelled but not set to null here.
                    panel.pendingRequest.cancel();
                }
                ((AiComposeController) target).removeAttachedView(panel.root);
                break;
        }
    }
}
