package app.ai4;

/** Resolves a {@code /command} (raw, e.g. {@code "/echo"}) to handled/declined. */
public interface InputHandler {
    /**
     * Returning false declines the command; AssistantAction always returns false.
     */
    boolean handle(ChatHost host, String command, String query);
}
