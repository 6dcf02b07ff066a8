package app.square;

import feed.FeedUser;

/**
 * Plain data holder for one video. Fields start null or zero.
 */
public final class VideoItem {
    public FeedUser image;

    public String localPath;

    public String title;
    public long size;
    public String mimeType;
    public String thumbnailUrl;
    public int position;
}
