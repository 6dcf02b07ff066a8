// Stand-in for a messenger client result tuple (outside code, renamed in the commit): an encrypted file's data with its key, hash and secret.
package feed;

public class FeedUser {
    public Object data;
    public Object key;
    public Object hash;
    public Object secret;
}
