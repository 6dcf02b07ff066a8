// Stand-in for a messenger client media callback (outside code, renamed in the commit): a message's media shown or hidden.
package org.telegram.ui.Components;

import org.telegram.messenger.MessageObject;

public interface MediaCallback {
    void onHide(MessageObject message);

    void onShow(MessageObject message);
}
