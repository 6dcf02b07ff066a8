package app.square;

import java.util.ArrayList;

import feed.FeedUser;
import media.FeedVideo;

/**
 * New entries start with their own photo object, empty title and summary, and status "published".
 */
public final class PreviewEntry {

    public final ArrayList items = new ArrayList();
    public FeedUser photo;
    public String label;
    public FeedVideo info;
    public String title = "";
    public String summary = "";
    public String status = "published";
    public long timestamp;
    public int count;
    public boolean selected;
    public int position;

    public PreviewEntry() {
        photo = new FeedUser(14);
    }

}
