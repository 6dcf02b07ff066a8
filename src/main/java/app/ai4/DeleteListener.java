package app.ai4;

/**
 * A command row of the AI chat: labels, optional icon, the screen it opens, an optional
 * visibility rule (null means always shown) and an optional market entry, which adds the
 * "Browse market" hint to the row.
 */
public final class DeleteListener {
    public final String id;
    public final String labelZh;
    public final String labelEn;
    public final int iconRes;
    public final FragmentOpener delegate;
    public Visible visibility;
    public FragmentOpener secondaryAction;

    public DeleteListener(String id, String labelZh, String labelEn, int iconRes, FragmentOpener delegate) {
        this.id = id;
        this.labelZh = labelZh;
        this.labelEn = labelEn;
        this.iconRes = iconRes;
        this.delegate = delegate;
    }
}
