package util;

/** A feed page restored from settings with the time it was saved. */
public final class CachedPage {
    public final Object page;
    public final long savedAt;
    public final int kind;

    public CachedPage(Object page, long savedAt, int kind) {
        this.page = page;
        this.savedAt = savedAt;
        this.kind = kind;
    }
}
