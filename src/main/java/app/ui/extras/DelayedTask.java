package app.ui.extras;

import agents.AgentBrowserView;
import agents.AgentEditFragment;
import agents.AgentsFragment;

/**
 * Merged runnable; {@code kind} picks the role.
 * 4: the diagnostic log to export is empty; the hub says so.
 * 22: an agent was deleted from its editor; the editor closes.
 * 23: the agent market's debounced search runs.
 * 24: an agent was deleted from the agents list; the list reloads.
 * 25: a dialog that cannot go on (the round-video editor with an unreadable video) closes.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                app.ai3.LuckgramFeaturesFragment fragment = (app.ai3.LuckgramFeaturesFragment) target;
                if (fragment.getParentActivity() != null) {
                    android.widget.Toast.makeText(fragment.getParentActivity(), app.ai3.AiErrorMessages.localize("暂无诊断日志", "The diagnostic log is empty"), android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 11:
                // One poll of a pending device link (LinkAccountFragment.pollTask).
                ((app.link.LinkScreen) target).pollLinkRequest();
                return;
            case 22:
                ((AgentEditFragment) target).finishFragment();
                return;
            case 23:
                ((AgentBrowserView) target).refresh();
                return;
            case 24:
                ((AgentsFragment) target).refreshItems();
                return;
            case 25:
                ((android.app.Dialog) target).dismiss();
                return;
        }
    }
}
