/*
 * Drives the app with scripted step strings to check the add-to-community flow from a profile. The
 * first channel's profile creates a community. A bot is then added with no confirmation, and a
 * later channel is added only after a confirmation dialog. The test finally reads the member order
 * back from the in-memory server.
 */
package app.community;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.MemoryServer;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class AddToCommunitySheetTest {
    @Test
    public void profileMakesACommunityAndAddsABotAtOnceAndAChatAfterAsking() throws Exception {
        // The first chain creates the community from the News channel's profile and goes back
        // twice to the list. The second chain opens the bot's profile, so the sheet shown next is
        // the one for a bot.
        LaunchActivity activity = RunSteps.run("channel:500:News;incoming:-500:Hello;tap:News;tap:Profile;tap:Add to community;tap:Create community;wait;back;back;"
                + "bot:700:Helper;incoming:700:Hi;tap:Helper;tap:Profile;tap:Add to community");
        RunSteps.waitFor(activity, "Add bot to community");
        // The first tap confirms the bot sheet. Then the Pets channel is opened, and Add to
        // community is tapped twice: once on the profile row and once on the sheet's button.
        RunSteps.perform(activity, "tap:Add to community;wait;back;back;channel:501:Pets;incoming:-501:Hi;tap:Pets;tap:Profile;tap:Add to community;tap:Add to community");
        RunSteps.waitFor(activity, "Add this chat to the community?");
        RunSteps.perform(activity, "tap:Add;wait");
        assertEquals("Added to News community", Bulletin.lastShownText.toString());
        long community = MessagesController.getInstance(0).getCommunity().id;
        // Members are expected in the order they were added; channel ids are negative here, the
        // bot's id positive.
        assertEquals(List.of(-500L, 700L, -501L), MemoryServer.get().communityChats(0, community));
    }
}
