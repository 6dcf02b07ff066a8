/*
 * Checks that Select All Their Messages selects each incoming message of the chat and none of the
 * user's own. With two received and one sent, both received ids are selected and the count is
 * shown.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class MessageSearchLoaderTest {
    @Test
    public void selectsEveryMessageOfTheSenderOnly() {
        LaunchActivity activity = AppDriver.start();
        // The sent reply between the two incoming messages checks that own messages are skipped.
        RunSteps.perform(activity, "incoming:5001:Hi, it's Anna", "tap:Hi, it's Anna", "type:Hello Anna",
                "tap:Send", "incoming:5001:Are you free tonight?", "hold:Are you free", "tap:Select All Their Messages", "wait");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        ArrayList<Integer> theirs = new ArrayList<>();
        // Collects the ids of incoming messages in chat.y6 order to compare with the selection.
        for (MessageObject message : chat.y6) {
            if (!message.isOut()) {
                theirs.add(message.getId());
            }
        }
        assertEquals(2, theirs.size());
        // Compared as lists, so the selection must also follow that order.
        assertEquals(theirs, new ArrayList<>(chat.selectedIds));
        assertNotNull(AppDriver.find(activity, "All 2 messages selected"));
    }
}
