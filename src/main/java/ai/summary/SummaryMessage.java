/*
 * Holds one chat line in the form used in the AI prompt.
 */
package ai.summary;

public final class SummaryMessage {
    public final int messageId;
    public final String senderName;
    public final String sentTime;
    public final String text;

    public SummaryMessage(String sender, int id, String time, String content) {
        this.messageId = id;
        this.senderName = sender;
        this.sentTime = time;
        this.text = content;
    }

    /**
     * Gives, for example, "[#42] Me (time): first line second line": newlines become spaces and
     * the ends are trimmed.
     */
    public final String format() {
        return "[#" + this.messageId + "] " + this.senderName + " (" + this.sentTime + "): " + this.text.replace('\n', ' ').trim();
    }
}
