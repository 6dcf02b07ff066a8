// Stand-in for the messenger client's UI-thread delivery of a global search reply (outside code): hands the reply to the adapter when its request is still the current one.
package search;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.GlobalSearchAdapter;
import org.telegram.ui.Components.MessagesSearchAdapter;

public class SearchResultRunnable implements Runnable {
    public final Object adapter;
    public final int requestId;
    public final TLRPC.TL_messages_searchGlobal request;
    public final boolean loadMore;
    public final TLObject response;
    public final int kind;

    public SearchResultRunnable(Object adapter, int requestId, TLRPC.TL_messages_searchGlobal request, boolean loadMore, TLObject response, int kind) {
        this.adapter = adapter;
        this.requestId = requestId;
        this.request = request;
        this.loadMore = loadMore;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (adapter instanceof GlobalSearchAdapter) {
            GlobalSearchAdapter a = (GlobalSearchAdapter) adapter;
            if (a.searchRequestId == requestId) {
                a.lastResponse = response;
            }
        } else if (adapter instanceof MessagesSearchAdapter) {
            MessagesSearchAdapter a = (MessagesSearchAdapter) adapter;
            if (a.searchRequestId == requestId) {
                a.lastResponse = response;
            }
        }
    }
}
