// Stand-in for the media player library's session response callback (outside code, renamed into
// app.session).
package app.session;

public interface ResponseCallback {
    void onResponse(Item item, int code, StatusError error);
}
