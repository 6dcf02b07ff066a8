/*
 * Turns a tap on a summary panel control into one panel action, chosen by the action code fixed at
 * construction.
 */
package ai.summary;

import android.view.View;

import app.ai3.AiErrorMessages;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SummaryPanel owner;

    public ActionClickListener(SummaryPanel panel, int action) {
        this.action = action;
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        // Codes 1 and 3 both flip the collapsed state, and 4 runs the panel's retry action only
        // when one is set. Any code outside 0 to 4, such as 5, falls to the default and asks a
        // follow-up.
        switch (action) {
            case 0: {
                // English: "Unread"
                owner.showSummary(owner.getMessageLimit(), AiErrorMessages.localize("未读", "Unread"));
                break;
            }
            case 1: {
                owner.setCollapsed(!owner.collapsed);
                break;
            }
            case 2: {
                owner.dismiss();
                break;
            }
            case 3: {
                owner.setCollapsed(!owner.collapsed);
                break;
            }
            case 4: {
                if (owner.retryAction != null) {
                    owner.retryAction.run();
                }
                break;
            }
            default: {
                owner.askFollowUp();
                break;
            }
        }
    }
}
