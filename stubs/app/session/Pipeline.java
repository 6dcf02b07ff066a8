// Stand-in for the media player library's session pipeline (outside code, renamed into
// app.session): its item store, and failure reporting.
package app.session;

import app.store.ItemStore;

public class Pipeline {
    public final ItemStore store = new ItemStore();

    public static void fail(ResponseCallback callback, Item item, int code, StatusError error) {
        if (callback != null) {
            callback.onResponse(item, code, error);
        }
    }
}
