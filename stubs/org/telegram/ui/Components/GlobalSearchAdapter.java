// Stand-in for the messenger client's global search adapter (outside code): the running request id, last query, and the results of the last reply.
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.tgnet.TLObject;

public class GlobalSearchAdapter extends q71 {
    public int searchRequestId;
    public String lastQuery;
    public TLObject lastResponse;

    public GlobalSearchAdapter(Context context, int account) {
        super(null, context, account, 0, false, null, null);
    }
}
