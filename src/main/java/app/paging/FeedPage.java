package app.paging;

import java.util.ArrayList;

/** One page of Square posts and the cursor of the next page (null at the end). */
public final class FeedPage {

    public final ArrayList items = new ArrayList();
    public String nextCursor;

}
