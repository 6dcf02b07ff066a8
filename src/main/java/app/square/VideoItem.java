package app.square;

import app.model.FeedUser;

/**
 * One comment of a Square post. parentId is null for a top-level comment; depth is set when the
 * thread is flattened for display. Fields start null or zero.
 */
public final class VideoItem {
    public FeedUser author;

    public String text;

    public String id;
    public long createdAt;
    public String status;
    public String parentId;
    public int depth;
}
