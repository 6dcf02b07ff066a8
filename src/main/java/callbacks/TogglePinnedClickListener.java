/*
 * Passes the agent menu's action to AgentsFragment.toggleAgentPinned, with the fragment as target,
 * an AgentLabel as payload and the flag as given. Any kind other than 7 does nothing.
 */
package callbacks;

import agents.AgentLabel;
import agents.AgentsFragment;

/** Merged runnable; kind 7: the agent menu's pin/unpin item. */
public final class TogglePinnedClickListener implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public TogglePinnedClickListener(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                AgentsFragment.toggleAgentPinned((AgentsFragment) target, (AgentLabel) payload, flag);
                return;
        }
    }
}
