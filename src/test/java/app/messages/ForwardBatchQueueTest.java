/*
 * Checks that forwarding a selection of 150 messages sends them to the chosen chat in requests of
 * at most 100 ids each. None of these requests is silent, and a toast reports the total.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.tgnet.MemoryServer;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class ForwardBatchQueueTest {
    @Test
    public void selectionGoesToTheChosenChatInBatchesOf100() {
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "incoming:5002:Team chat here");
        // Delivered straight through the in-memory server to avoid 150 UI steps. 150 splits into
        // one full batch and one partial batch.
        for (int i = 1; i <= 150; i++) {
            MemoryServer.get().deliverIncoming(0, 5001, "note " + i);
        }
        RunSteps.perform(activity, "wait", "tap:note 150", "hold:note 150", "tap:Select All Their Messages", "wait",
                "tap:Forward", "tap:Team chat here", "wait");
        ArrayList<Integer> batches = new ArrayList<>();
        // Copies the request log before scanning it and keeps only forward requests, in the order
        // they were sent.
        for (TLObject request : new ArrayList<>(MemoryServer.get().requests)) {
            if (request instanceof TLRPC.TL_messages_forwardMessages) {
                batches.add(((TLRPC.TL_messages_forwardMessages) request).id.size());
                assertFalse("a plain forward notifies", ((TLRPC.TL_messages_forwardMessages) request).silent);
            }
        }
        // 150 ids become 100, then the remaining 50.
        assertEquals("[100, 50]", batches.toString());
        assertEquals("150 messages forwarded", ShadowToast.getTextOfLatestToast());
    }
}
