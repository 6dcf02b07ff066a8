/*
 * Immutable role and content pair for a chat request; userMessage fills in role "user".
 */
package app.ai3;

public final class ChatMessage {
    public final String role;
    public final String content;

    public ChatMessage(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public static ChatMessage userMessage(String content) {
        return new ChatMessage("user", content);
    }
}
