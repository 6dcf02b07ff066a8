// Stand-in for the media player library (outside code, renamed in the commit): a listener entry of a media source.
package app.feed;

public class FeedEvent {
    public Object listener;
}
