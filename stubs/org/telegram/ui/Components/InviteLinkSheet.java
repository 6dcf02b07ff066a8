// Stand-in for the invite link sheet of the messenger client (outside code, renamed in the commit): a loaded joiner is kept.
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

public class InviteLinkSheet {
    public TLRPC.ChannelParticipant lastParticipant;

    public static void onParticipantLoaded(InviteLinkSheet sheet, AlertDialog progress, Context context, long userId, TLRPC.TL_chatInviteExported invite, TLRPC.TL_chatInviteImporter importer, TLRPC.ChannelParticipant participant) {
        sheet.lastParticipant = participant;
        if (progress != null) {
            progress.dismiss();
        }
    }
}
