package app.media;

/** The video of a Square post: https URL, optional cover, size and length in seconds. */
public final class FeedVideo {

    public String url;
    public String coverUrl;
    public int width;
    public int height;
    public int durationSeconds;

}
