/*
 * Writes a channel post with the AI writer panel. With no topic nothing is produced. With a topic,
 * the draft is scheduled, posted, recorded as a scheduled message and shown at the head of the
 * channel, after which the panel is gone.
 */
package app.ai2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ai3.LuckgramSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class AiWriterPanelTest {
    @Test
    public void channelPostIsWrittenScheduledAndPosted() {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        // The channel is created with id 800, while its messages arrive on dialog -800, the
        // negative form of that id.
        RunSteps.perform(activity, "channel:800:Town News", "incoming:-800:Rain on Monday", "incoming:-800:Bridge closed",
                "tap:Town News", "tap:✦", "tap:Write a post", "tap:Write");
        // No topic: nothing is written.
        assertNull(AppDriver.find(activity, "Post"));
        // Write is tapped again only after a topic is typed, and wait lets the draft arrive before
        // Schedule.
        RunSteps.perform(activity, "type:Flower market", "tap:Write", "wait", "tap:Schedule", "tap:OK", "tap:Post");
        String post = "Mock reply: got 1 message(s), task = post.";
        // The scheduled queue of account 0 holds the draft as its first entry.
        assertEquals(post, SendMessagesHelper.getInstance(0).scheduledMessages.get(0).message);
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        // Index 0 of y6 carries the posted text.
        assertEquals(post, chat.y6.get(0).messageOwner.message);
        // After posting, the bottom panel container has no children, so the writer panel has been
        // removed.
        assertEquals(0, chat.bottomPanelContainer.getChildCount());
    }
}
