package app.ai4;

/** Runs a quick action for the chat host. */
public interface PromptSender {
    /**
     * AssistantAction chooses the prompt from its kind and pre-fills the host's input with it.
     */
    void sendPrompt(ChatHost host);
}
