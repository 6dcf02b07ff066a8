/*
 * Puts a hand-built video post at the head of MockBackend's posts list, opens the Square feed and
 * taps the card's "▶ 0:12" button to open the StoryFragment preview. The post carries a video
 * object with url, size and duration_seconds 12, which the card and the preview both show as 0:12.
 * The test checks that the preview got the same URL and length, then removes the post from the
 * list again.
 */
package app.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;

@RunWith(RobolectricTestRunner.class)
public class StoryFragmentTest {
    @Test
    public void tappedVideoPostOpensThePreview() throws Exception {
        LaunchActivity activity = AppDriver.start();
        String url = "https://mock-media.example/mock-video/square/clip.mp4";
        JSONObject post = new JSONObject().put("id", "v1").put("text", "A clip")
                .put("author", new JSONObject().put("id", "m1").put("display_name", "Alice")).put("images", new JSONArray())
                .put("video", new JSONObject().put("url", url).put("width", 640).put("height", 360).put("duration_seconds", 12))
                .put("created_at_ms", System.currentTimeMillis()).put("status", "published");
        // The post is inserted at index 0 and dated now, so it is the first post the feed
        // receives.
        AiClient.getInstance().mockClient.routeHandler.posts.add(0, post);
        RunSteps.perform(activity, "tap:Discover;tap:Square;wait;tap:▶ 0:12");
        StoryFragment preview = (StoryFragment) LaunchActivity.getLastFragment();
        assertEquals(url, preview.mediaInfo.url);
        // Title, the control bar's play button and the post's length.
        assertNotNull(AppDriver.find(activity, "Video"));
        assertNotNull(AppDriver.find(activity, "Play"));
        // 12 seconds is formatted as minutes and two-digit seconds, 0:12.
        assertEquals("0:12", preview.durationView.getText().toString());
        AiClient.getInstance().mockClient.routeHandler.posts.remove(post);
    }
}
