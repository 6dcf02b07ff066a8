package agents;

/**
 * An agent together with its list position and key.
 */
public final class AgentSlot {

    /**
     * All fields are final, so a slot cannot change after creation.
     */
    public final int position;
    public final String key;
    public final AgentLabel agent;

    public AgentSlot(int position, String key, AgentLabel agent) {
        this.position = position;
        this.key = key;
        this.agent = agent;
    }
}
