/*
 * Drives a chat through the Replies dialog twice. Tapping "Thanks, got it" appends that reply
 * after the typed "Hi. ", and holding "On my way" sends that reply at once instead of inserting
 * it, so the two gestures lead to different results.
 */
package app.quickreplies;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class QuickRepliesDialogTest {
    @Test
    public void tapInsertsAndLongPressSends() {
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "incoming:5001:Where are you?", "tap:Where are you",
                "type:Hi. ", "tap:Replies", "tap:Thanks, got it", "tap:Replies", "hold:On my way");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        assertEquals("Hi. Thanks, got it.", chat.Y2.getText().toString());
        assertEquals("On my way!", chat.y6.get(0).messageOwner.message);
    }
}
