package app.voice;

import android.view.View;

/**
 * Click listener whose action is chosen by kind. Kind 0: runs the target Runnable (the
 * hold-to-talk bar's "tap to cancel" while converting to text). Kind 23: the AI reply panel's
 * Retry, kind 25: the agent detail's "Start chat" (both targets are Runnables). Kind 3: a sheet's
 * Cancel button closes the sheet (the community invite sheet). Kind 9: the note card's Edit opens
 * the chat's private note (target: the chat screen's NotesDelegate); kind 10: its arrow expands or
 * collapses the card (target: the NoteView). Kind 14: the AI post writer's
 * Write asks for a post on the topic (nothing for an empty topic). Kind 13: the welcome screen's
 * "Get Started" (privacy policy, then onboarding or the login).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 23:
            case 25:
                ((Runnable) target).run();
                break;
            case 3:
                ((android.app.Dialog) target).dismiss();
                break;
            case 9: {
                org.telegram.ui.AccountFragment fragment = ((org.telegram.ui.NotesDelegate) target).fragment;
                if (fragment.getDialogId() != 0) {
                    fragment.presentFragment(new notes.PrivateNoteFragment(fragment.getDialogId()));
                }
                break;
            }
            case 10: {
                notes.NoteView card = (notes.NoteView) target;
                card.setExpanded(!card.expanded);
                break;
            }
            case 14: {
                app.ai2.AiWriterPanel panel = (app.ai2.AiWriterPanel) target;
                String topic = ((android.widget.TextView) panel.topicField).getText().toString().trim();
                if (!topic.isEmpty()) {
                    String examples = (String) panel.exampleText;
                    panel.requestPost((examples.isEmpty() ? "" : "Example posts from this channel (style reference only, do not copy):\n" + examples + "---\n\n")
                            + "Write a post for this channel about: " + topic);
                }
                break;
            }
            case 13:
                ((app.onboarding.OnboardingWelcomeFragment) target).continueSetup();
                break;
            default:
                break;
        }
    }
}
