package agents;

import app.ui.extras.DelayedTask;

/** Action dispatcher for agent cards. [action]: 0 delete · 1 open · 2 remove-used · else edit. */
public final class AgentClickTask implements Runnable {

    public final AgentsFragment host;
    public final AgentLabel agent;
    public final int action;

    public AgentClickTask(AgentsFragment host, AgentLabel agent, int action) {
        this.host = host;
        this.agent = agent;
        this.action = action;
    }

    @Override
    public void run() {
        // Any action other than 0, 1 or 2 opens the editor.
        switch (action) {
            case 1: // Open or reuse the conversation for that agent.
                agents.AgentMarket.openAgent(host, agent);
                break;
            case 2: // Drop the agent from "my agents".
                agents.AgentsFragment.removeFromMyAgents(host, agent);
                break;
            case 0: // Confirm before deleting.
                // Deletion happens only through the confirmation step, which receives the
                // DelayedTask.
                agents.AgentEditFragment.confirmDelete(host, agent, new DelayedTask(host, 24));
                break;
            default: // Open the agent's edit screen.
                // The editor is keyed by the agent's id, the value stored as "id".
                host.presentFragment(new agents.AgentEditFragment(agent.id));
                break;
        }
    }
}
