package app.ai4;

/**
 * A quick-action chip of the AI chat: labels, optional icon, the action it runs and an optional
 * visibility rule (null means always shown).
 */
public final class ReplyListener {
    public final String id;
    public final String labelZh;
    public final String labelEn;
    public final int iconRes;
    public final PromptSender delegate;
    public Visible visibility;

    public ReplyListener(String id, String labelZh, String labelEn, int iconRes, PromptSender delegate) {
        this.id = id;
        this.labelZh = labelZh;
        this.labelEn = labelEn;
        this.iconRes = iconRes;
        this.delegate = delegate;
    }
}
