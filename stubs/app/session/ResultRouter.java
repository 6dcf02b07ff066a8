// Stand-in for the media player library's session result router (outside code, renamed into
// app.session): hands a checked item on to its callback.
package app.session;

public class ResultRouter {
    public void dispatch(ResponseCallback callback, Item item, int code) {
        if (callback != null) {
            callback.onResponse(item, code, null);
        }
    }
}
