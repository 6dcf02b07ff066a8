/*
 * Drives a whole send through RunSteps: an incoming message opens chat 106, a two-second gallery
 * video is made, and it is attached and sent as a round video. The last sent edit info must be
 * flagged zendeVex and have a square result at least 240 on a side, and the sent entry's file must
 * not be empty.
 */
package app.zendevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;


@RunWith(RobolectricTestRunner.class)
public class ZendeVexEditDialogTest {
    @Test
    public void galleryVideoIsCroppedAndSentAsRoundVideo() throws Exception {
        LaunchActivity activity = RunSteps.run("incoming:106:Hi;tap:Chat 106;video:2;tap:Attach;tap:Send as Round Video;wait;tap:Send");
        RunSteps.waitFor(activity, "[Round video]");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        VideoEditedInfo info = (VideoEditedInfo) chat.lastSentInfo;
        assertTrue(info.zendeVex);
        assertEquals(info.resultWidth, info.resultHeight);
        assertTrue(info.resultWidth >= 240);
        assertTrue(new java.io.File(((MediaController.PhotoEntry) chat.lastSentEntry).path).length() > 0);
    }
}
