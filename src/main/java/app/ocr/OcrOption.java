package app.ocr;

/**
 * One option shown over a photo (for example "Recognize Text"): its key, the Chinese and English
 * labels (primary), the short labels (secondary), its icon, when it shows and what it does with the
 * photo file.
 */
public final class OcrOption {
    public final String key;
    public final String primaryKey;
    public final String primaryValue;
    public final int icon;
    public final String secondaryKey;
    public final String secondaryValue;
    public final Visibility visibility;
    public final FileCallback action;

    public OcrOption(String key, String zh, String en, int icon, String zhShort, String enShort, Visibility visibility, FileCallback action) {
        this.key = key;
        this.primaryKey = zh;
        this.primaryValue = en;
        this.icon = icon;
        this.secondaryKey = zhShort;
        this.secondaryValue = enShort;
        this.visibility = visibility;
        this.action = action;
    }
}
