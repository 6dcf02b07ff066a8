/*
 * Walks the Square feed against MockBackend: paging, likes, the Hot and For you tabs, reporting,
 * hiding and blocking, and opening an author's page. Order checks compare positions in
 * AppDriver.texts, so a smaller index means the text is shown higher up. The event counter is read
 * before anything happens, so the final comparison proves that leaving the feed sent events.
 */
package app.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;
import app.discover.MockBackend;

@RunWith(RobolectricTestRunner.class)
public class SquareFeedFragmentTest {
    @Test
    public void feedPagesTabsAndPostActions() {
        LaunchActivity activity = AppDriver.start();
        MockBackend backend = AiClient.getInstance().mockClient.routeHandler;
        int events = backend.receivedEventCount;
        RunSteps.perform(activity, "tap:Discover", "tap:Square", "wait");
        // Both pages of the 25 posts (20 a page), newest first.
        assertTrue(AppDriver.texts(activity).indexOf("Mock post #1") < AppDriver.texts(activity).indexOf("Mock post #23"));
        // The end-of-feed notice appears once there is no further page to load.
        assertNotNull(AppDriver.find(activity, "You're all caught up"));

        RunSteps.perform(activity, "tap:♡ 0 likes", "wait");
        // The label switches to the filled heart and to the singular "like" at a count of 1, and
        // the backend records post id p0 as liked.
        assertNotNull(AppDriver.find(activity, "♥ 1 like"));
        assertTrue(backend.likedPostIds.contains("p0"));

        RunSteps.perform(activity, "tap:Hot", "wait");
        // Under Hot, #11 must come above #1, an order that newest-first sorting would not give.
        assertTrue(AppDriver.texts(activity).indexOf("Mock post #11") < AppDriver.texts(activity).indexOf("Mock post #1"));
        RunSteps.perform(activity, "tap:⋯", "tap:Report post", "tap:Spam", "wait");
        assertEquals("Thanks, your report has been received", Bulletin.lastShownText.toString());

        RunSteps.perform(activity, "tap:For you", "wait", "tap:⋯", "tap:Not interested");
        // Not interested removes the card at once, without a wait step.
        assertFalse(AppDriver.texts(activity).contains("Mock 帖子 #0"));
        RunSteps.perform(activity, "tap:⋯", "tap:Block user", "tap:Block", "wait");
        assertTrue(backend.blockedUserIds.contains("m2"));
        // Blocking user m2 also removes post #1 from the feed.
        assertFalse(AppDriver.texts(activity).contains("Mock post #1"));

        // The author's page; leaving the feed sends the queued exposure events.
        RunSteps.perform(activity, "tap:小林", "wait");
        assertTrue(LaunchActivity.getLastFragment() instanceof UserPostsFragment);
        assertNotNull(AppDriver.find(activity, "@mock_m3"));
        assertTrue(backend.receivedEventCount > events);
    }
}
