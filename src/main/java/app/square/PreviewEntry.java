package app.square;

import java.util.ArrayList;

import app.media.FeedVideo;
import app.model.FeedUser;

/**
 * One Square post. New entries start with their own author object, empty id and text, and
 * status "published".
 */
public final class PreviewEntry {

    public ArrayList<PreviewSource> images = new ArrayList<>();
    public FeedUser author;
    public String hiddenReason;
    public FeedVideo video;
    public String id = "";
    public String text = "";
    public String status = "published";
    public long createdAt;
    public int commentCount;
    public boolean liked;
    public int likeCount;

    public PreviewEntry() {
        author = new FeedUser();
    }

}
