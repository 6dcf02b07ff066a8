package app.announce;

/**
 * One announcement notice.
 */
public final class Announcement {
    public final String id;     // matched against the dismissed ids
    public final String title;
    public final String text;
    public final String url;
    public final long expiresAt; // unix millis; <= 0 means never expires

    /**
     * Every value is stored as given; nothing is checked, so strings may be null.
     */
    public Announcement(String id, String title, String text, String url, long expiresAt) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.url = url;
        this.expiresAt = expiresAt;
    }
}
