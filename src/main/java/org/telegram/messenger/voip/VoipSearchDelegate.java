/*
 * Routes search responses by kind. Kind 0, set by the first constructor, hands the VoIPService its
 * id, flag, query string, response and error directly on the delivering thread. The second
 * constructor stores an adapter and a searchGlobal request. Its kind 1 casts the adapter to
 * GlobalSearchAdapter and every other kind to MessagesSearchAdapter, and both post a
 * SearchResultRunnable with the id, request, flag and response to the UI thread, without the
 * error.
 */
package org.telegram.messenger.voip;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.GlobalSearchAdapter;
import org.telegram.ui.Components.MessagesSearchAdapter;

import search.SearchResultRunnable;

public final class VoipSearchDelegate implements RequestDelegate {
    public final int id;
    public final boolean flag;
    public final Object query;
    public final Object target;

    public VoipSearchDelegate(int id, String query, VoIPService target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.id = id;
        this.flag = flag;
        this.query = query;
    }

    /**
     * The adapter is stored under the q71 type, but run() casts it to GlobalSearchAdapter or
     * MessagesSearchAdapter. The object passed must therefore match the kind given.
     */
    public VoipSearchDelegate(q71 adapter, int id, TLRPC.TL_messages_searchGlobal req, boolean flag, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.id = id;
        this.query = req;
        this.flag = flag;
    }

    // Selects which handler receives the response
    public final int kind;

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        switch (this.kind) {
            case 0:
            VoIPService.onQueryResponse((VoIPService) this.target, this.id, this.flag, (String) this.query, response, error);
                break;
            case 1:
            GlobalSearchAdapter globalSearchAdapter = (GlobalSearchAdapter) this.target;
            TLRPC.TL_messages_searchGlobal tL_messages_searchGlobal = (TLRPC.TL_messages_searchGlobal) this.query;
            // The trailing 3 and 4 in these two branches select the SearchResultRunnable variant
            // for each adapter type.
            AndroidUtilities.runOnUIThread(new SearchResultRunnable(globalSearchAdapter, this.id, tL_messages_searchGlobal, this.flag, response, 3));
                break;
            default:
            MessagesSearchAdapter messagesSearchAdapter = (MessagesSearchAdapter) this.target;
            TLRPC.TL_messages_searchGlobal tL_messages_searchGlobal2 = (TLRPC.TL_messages_searchGlobal) this.query;
            AndroidUtilities.runOnUIThread(new SearchResultRunnable(messagesSearchAdapter, this.id, tL_messages_searchGlobal2, this.flag, response, 4));
                break;
        }
    }
}
