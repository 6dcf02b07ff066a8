package app.model;

/**
 * A Square user as the server sends it (the author of a post or comment, or a profile).
 * A user parsed from a missing author keeps the empty defaults.
 */
public final class FeedUser {

    public String id = "";
    public String displayName = "";
    public String avatarUrl;
    public String username;
    public String bio = "";

}
