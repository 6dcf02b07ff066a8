// Stand-in for the messenger client's message search list adapter (outside code; the commit also calls it GlobalSearchListAdapter).
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.tgnet.TLObject;

public class MessagesSearchAdapter extends q71 {
    public int searchRequestId;
    public String lastQuery;
    public TLObject lastResponse;

    public MessagesSearchAdapter(Context context, int account) {
        super(null, context, account, 0, false, null, null);
    }
}
