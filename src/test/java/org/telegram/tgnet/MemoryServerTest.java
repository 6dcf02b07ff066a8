/*
 * Checks that MessageSearchLoader, run for one sender in dialog 2000, collects every message from
 * that sender through the in-memory server. 130 incoming messages are stored, with an outgoing
 * reply from the signed-in user after every tenth. The search therefore spans more than one page
 * and has to skip the other sender's messages, and each sender's result must match that sender's
 * ids exactly.
 */
package org.telegram.tgnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.messages.MessageSearchLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.NotesDelegate;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MemoryServerTest {
    private static final long SELF = 1000;
    private static final long PEER = 2000;

    private static TLRPC.User user(long id, String name) {
        TLRPC.User user = new TLRPC.TL_user();
        user.id = id;
        user.first_name = name;
        return user;
    }

    /**
     * Starts the search at offset 0 and polls until the host reports that it has finished, failing
     * with a message if it never does. The host then holds the collected ids.
     */
    private static NotesDelegate selectAllFrom(long fromId) throws InterruptedException {
        NotesDelegate host = new NotesDelegate(null);
        new MessageSearchLoader(0, PEER, fromId, 0, host).searchMessages(0);
        assertTrue("search did not finish", org.telegram.ui.RunSteps.waitUntil(() -> host.searchFinished));
        return host;
    }

    /** "Select all from sender" pages through the server's search, 100 a time, one sender only. */
    @Test
    public void selectAllFromSenderFindsEveryIncomingMessageAcrossPages() throws Exception {
        UserConfig.getInstance(0).clientUserId = SELF;
        MemoryServer server = MemoryServer.get();
        server.putUser(0, user(SELF, "Me"));
        server.putUser(0, user(PEER, "Ann"));
        ArrayList<Integer> incoming = new ArrayList<>();
        ArrayList<Integer> mine = new ArrayList<>();
        // The condition i % 10 == 0 holds for i = 0, 10, ..., 120, giving 13 own messages among
        // the 130 incoming.
        for (int i = 0; i < 130; i++) {
            incoming.add(server.deliverIncoming(0, PEER, "hello " + i).id);
            if (i % 10 == 0) {
                TLRPC.TL_message own = new TLRPC.TL_message();
                own.id = org.telegram.messenger.SendMessagesHelper.nextMessageId();
                own.dialog_id = PEER;
                own.out = true;
                own.from_id = new TLRPC.TL_peerUser();
                own.from_id.user_id = SELF;
                own.message = "reply " + i;
                server.putMessage(0, own);
                mine.add(own.id);
            }
        }

        NotesDelegate theirs = selectAllFrom(PEER);
        assertFalse(theirs.searchFailed);
        // Ids are collected here in delivery order, while the expected result is newest first, so
        // the list is reversed before comparing.
        Collections.reverse(incoming);
        assertEquals(incoming, theirs.selectedIds);

        NotesDelegate own = selectAllFrom(SELF);
        Collections.reverse(mine);
        assertEquals(mine, own.selectedIds);
    }
}
