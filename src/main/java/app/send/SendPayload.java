package app.send;

/**
 * What a "translate before sending" preview sends back to the input field: the field, the
 * translated text, and the send options of the message.
 */
public final class SendPayload {
    public Object enterView;
    public CharSequence text;
    public boolean notify = true;
    public int replyToMsgId;
    public int topMsgId;
    public long dialogId;
}
