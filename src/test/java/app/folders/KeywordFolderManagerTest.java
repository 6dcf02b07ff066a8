/*
 * Checks keyword folders. A folder with a name but no keyword is not kept. A folder with an
 * English and a Chinese keyword lists the chats whose messages contain one of them, and in a
 * matching chat Next scrolls to the match.
 */
package app.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class KeywordFolderManagerTest {
    @Test
    public void folderGathersMatchingChatsAndBarJumpsToMatch() {
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "incoming:5001:Here is the invoice for March", "incoming:5002:Invoices later",
                "incoming:5003:请查收发票", "tap:+ Keyword folder", "tap:e.g. Invoices", "type:Bills", "tap:Done");
        // A name alone creates no folder.
        assertEquals(0, KeywordFolderManager.getInstance(0).folders.size());
        RunSteps.perform(activity, "tap:Keyword", "type:invoice", "tap:Add keyword", "type:发票", "tap:Done",
                "wait", "tap:Bills");
        assertNotNull(AppDriver.find(activity, "请查收发票"));
        assertNull(AppDriver.find(activity, "Invoices later"));

        AppDriver.perform(activity, "tap:Here is the invoice");
        AppDriver.perform(activity, "wait");
        AppDriver.perform(activity, "tap:Next");
        AppDriver.perform(activity, "wait");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        // After Next, the chat's scrolled-to id is expected to equal the id of the first entry in
        // chat.y6.
        assertEquals(chat.y6.get(0).getId(), chat.scrolledToMessageId);
    }
}
