/*
 * Checks that, for a channel whose owner is another user, the add-to-community sheet offers to
 * message that owner.
 */
package app.community;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class CommunityInviteSheetTest {
    @Test
    public void channelOfAnotherOwnerOffersToMessageTheOwner() throws Exception {
        // The fourth field of the channel step is 42, the id whose chat is expected later. Cancel
        // must open nothing, which the next assertion checks.
        LaunchActivity activity = RunSteps.run("channel:600:Town news:42;incoming:-600:Hello;tap:Town news;tap:Profile;tap:Add to community;tap:Cancel;wait");
        assertNull(AppDriver.find(activity, "Chat 42"));
        RunSteps.perform(activity, "tap:Add to community;tap:Message the owner");
        RunSteps.waitFor(activity, "Chat 42");
    }
}
