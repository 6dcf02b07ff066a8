// Stand-in for the messenger client's group call screen (outside code): invite links and the shown link sheet.
package org.telegram.ui;

import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.ChatObject;
import org.telegram.tgnet.TLRPC;

public class GroupCallView {
    public String[] inviteLinks = new String[2];
    public ChatObject.Call call = new ChatObject.Call();
    public TLRPC.Chat currentChat;
    public AccountInstance accountInstance = AccountInstance.getInstance(0);
    public boolean canManage;
    public String[] shownLinks;

    public boolean canManageCall() {
        return canManage;
    }

    public void showInviteLinks(String listenerLink, String speakerLink, boolean isPublic, boolean forced) {
        shownLinks = new String[]{listenerLink, speakerLink};
    }
}
