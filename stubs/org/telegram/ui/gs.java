// Stand-in for the messenger client's chat members / chat settings screen (short name gs,
// outside code), opened with a Bundle (chat_id, type). x0 hands it the loaded chat info.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class gs extends BaseFragment {
    public Object chatFull;

    public gs(android.os.Bundle args) {
        super(args);
    }

    public void x0(Object info) {
        chatFull = info;
    }

    /** Rank of a member for sorting (creator, admins, then others); the stand-in ranks all alike. */
    public static int j0(org.telegram.tgnet.TLObject participant) {
        return 0;
    }
}
