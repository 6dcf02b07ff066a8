// Stand-in for the messenger client's channel settings screen (short name hx0, outside code).
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class hx0 extends BaseFragment {
    public final long chatId;

    public hx0(long chatId) {
        this.chatId = chatId;
    }
}
