/*
 * Edits the stored quick replies from the settings screen and checks what
 * QuickReplyStore.loadReplies(0) returns afterwards. The steps add one reply, try to save one made
 * only of spaces, rename "On my way", delete "Thanks, got it" and drag the new reply two places
 * up. The expected list shows that the blank entry was not stored, and it fixes the order left by
 * the drag.
 */
package app.quickreplies;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class QuickRepliesFragmentTest {
    @Test
    public void addEditDeleteAndReorderAreStored() {
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "tap:Luckgram features", "tap:Save frequent replies",
                "tap:Add quick reply", "type:See you at 6", "tap:Save",
                "tap:Add quick reply", "type:   ", "tap:Save",
                "tap:On my way", "type:On my way, 10 min", "tap:Save",
                "tap:Thanks, got it", "tap:Delete", "drag:See you at 6:-2", "back");
        // Four entries remain: the renamed reply first, the dragged one second and two untouched
        // ones after them.
        assertEquals(Arrays.asList("On my way, 10 min", "See you at 6", "Can I call you back in 10 minutes?",
                "Sorry, I'll be 5 minutes late!"), QuickReplyStore.loadReplies(0));
    }
}
