// Stand-in for the media player library's listener event (library internals, renamed in the commit
// as app.media.ListenerEvent): invoke tells one listener.
package app.media;

public interface ListenerEvent {
    void invoke(Object listener);
}
