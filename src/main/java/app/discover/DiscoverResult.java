package app.discover;

import java.util.ArrayList;

/** One page of the block list (GET /v1/blocks): blocked user ids and the next cursor (null at the end). */
public final class DiscoverResult {

    public final ArrayList<String> ids = new ArrayList<>();
    public String nextCursor;

}
