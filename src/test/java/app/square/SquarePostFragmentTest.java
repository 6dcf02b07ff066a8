/*
 * Comments on a Square post with no profile and no default config, so sending first leads to
 * SquareProfileEditFragment. Saving a name and bio there lets the comment go out. A reply then
 * raises the count to two comments, a 301-character comment is refused with a notice, and deleting
 * the reply brings the label back to the singular "1 comment". The count is read from the TextView
 * found by its "💬" prefix.
 */
package app.square;

import static org.junit.Assert.assertEquals;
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
public class SquarePostFragmentTest {
    @Test
    public void commentNeedsProfileThenRepliesAndDeletes() {
        LaunchActivity activity = AppDriver.start();
        MockBackend backend = AiClient.getInstance().mockClient.routeHandler;
        // Both values are nulled so the run starts with no Square profile and no cached config.
        backend.profile = null;
        SquareHelper.defaultConfig = null;
        RunSteps.perform(activity, "tap:Discover", "tap:Square", "wait", "tap:Mock post #3", "wait",
                "type:Nice post", "tap:Send", "wait");
        // No Square profile yet: the edit page comes first, then the comment goes out.
        assertTrue(LaunchActivity.getLastFragment() instanceof SquareProfileEditFragment);
        RunSteps.perform(activity, "type:Zed", "tap:Bio", "type:Likes coffee", "tap:Save", "wait");
        assertEquals("Likes coffee", backend.profile.optString("bio"));
        // The saved display name appears on the new comment, followed by the relative time "Just
        // now".
        assertTrue(AppDriver.texts(activity).contains("Zed  ·  Just now"));

        RunSteps.perform(activity, "tap:Nice post", "tap:Reply", "type:Thanks", "tap:Send", "wait");
        // Two comments are counted: the first comment and the reply.
        assertEquals("💬 2 comments", ((android.widget.TextView) AppDriver.find(activity, "💬")).getText().toString());
        // 301 characters is one over the 300-character limit that the notice names.
        RunSteps.perform(activity, "type:" + "x".repeat(301), "tap:Send");
        assertEquals("The comment is over 300 characters", Bulletin.lastShownText.toString());

        RunSteps.perform(activity, "tap:Thanks", "tap:Delete", "tap:Delete", "wait");
        // Deleting the reply removes its text from the screen, and the label falls back to the
        // singular form.
        assertFalse(AppDriver.texts(activity).contains("Thanks"));
        assertEquals("💬 1 comment", ((android.widget.TextView) AppDriver.find(activity, "💬")).getText().toString());
    }
}
