/*
 * Picks a 70-second video for a Square post, declines the trim offer once, then accepts keeping
 * the first 60 seconds. The length of the converted file is checked with MediaMetadataRetriever.
 * After posting, the backend holds the text and an .mp4 video URL, and the feed card's "▶ 1:00"
 * opens the StoryFragment preview. Playing moves the position text on from where Pause left it.
 * The steps are passed as single strings split on ";", and the post is taken back out of the
 * backend list at the end.
 */
package app.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;
import app.discover.MockBackend;

@RunWith(RobolectricTestRunner.class)
public class ComposeVideoTest {
    @Test
    public void longVideoIsTrimmedCompressedAndPosted() throws Exception {
        LaunchActivity activity = AppDriver.start();
        MockBackend backend = AiClient.getInstance().mockClient.routeHandler;
        backend.profile = new JSONObject().put("display_name", "Zed");
        RunSteps.perform(activity, "video:70;tap:Discover;tap:Square;wait;tap:Post;wait;type:Clip;tap:Add photos or video;tap:Choose a video;pick:video_70s.mp4;wait");
        // 70 seconds is shown as 1:10 in the notice, and the offer is to keep 60 of them.
        assertNotNull(AppDriver.find(activity, "Videos can be up to 60 seconds; this one is 1:10. You can keep the first 60 seconds and continue."));
        // Declined, then picked again and trimmed.
        RunSteps.perform(activity, "tap:Cancel;tap:Add photos or video;tap:Choose a video;pick:video_70s.mp4;wait;tap:Keep first 60 s");
        // waitFor blocks until the label appears; the trimmed length shows as 1:00.
        RunSteps.waitFor(activity, "Video · 1:00");
        // The converted file holds the first 60 seconds.
        File converted = (File) ((ComposePostFragment) LaunchActivity.getLastFragment()).videoHolder.payload;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(converted.getPath());
        // The duration metadata is in milliseconds, and integer division truncates, so any length
        // from 60000 to 60999 ms passes.
        assertEquals(60, Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);

        AppDriver.perform(activity, "tap:Post");
        RunSteps.waitFor(activity, "Posted");
        // This is the same lookup as in ComposePostFragmentTest: the last id the backend handed
        // out.
        JSONObject post = backend.findPost("p" + (backend.idCounter - 1));
        assertEquals("Clip", post.optString("text"));
        assertTrue(post.getJSONObject("video").getString("url").endsWith(".mp4"));
        assertTrue(LaunchActivity.getLastFragment() instanceof SquareFeedFragment);
        // The card shows the clip's length; the preview plays it, and Play moves the time on.
        RunSteps.perform(activity, "tap:▶ 1:00;wait;tap:Pause;wait");
        StoryFragment preview = (StoryFragment) LaunchActivity.getLastFragment();
        String paused = preview.positionView.getText().toString();
        RunSteps.perform(activity, "tap:Play;wait");
        // The position text after Play is compared with the text captured while paused; unchanged
        // text would mean playback did not advance.
        assertNotEquals(paused, preview.positionView.getText().toString());
        backend.posts.remove(post);
    }
}
