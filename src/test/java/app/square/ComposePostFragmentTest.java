/*
 * Composes a Square post against the MockBackend reached through AiClient. An all-space post is
 * refused; then two generated PNG files are picked, posted, checked on the backend and deleted
 * again from the feed. Native graphics mode lets Bitmap.compress produce real image data under
 * Robolectric. The new post is looked up as "p" plus one less than the backend's idCounter, which
 * is the id handed out last.
 */
package app.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;
import app.discover.MockBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposePostFragmentTest {
    /**
     * Writes a blank bitmap, width x 300 in ARGB, as a PNG to a temp file and returns its path.
     * The two calls use widths 400 and 500, with prefixes such as "photoa".
     */
    static String photo(String name, int width) throws Exception {
        File file = File.createTempFile("photo" + name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void photoPostIsUploadedShownAndDeleted() throws Exception {
        LaunchActivity activity = AppDriver.start();
        MockBackend backend = AiClient.getInstance().mockClient.routeHandler;
        backend.profile = new JSONObject().put("display_name", "Zed");
        RunSteps.perform(activity, "tap:Discover", "tap:Square", "wait", "tap:Post", "wait",
                "type:   ", "tap:Post", "wait");
        // An empty post is refused before anything is sent.
        assertNotNull(AppDriver.find(activity, "Add some text, photos or a video"));

        RunSteps.perform(activity, "type:Two photos", "tap:Add photos", "tap:Choose photos",
                "pick:" + photo("a", 400) + "|" + photo("b", 500), "wait");
        assertEquals(2, ((ComposePostFragment) LaunchActivity.getLastFragment()).selectedMedia.size());
        RunSteps.perform(activity, "tap:Post", "wait");
        // If idCounter is 5 after posting, the post looked up is "p4".
        JSONObject post = backend.findPost("p" + (backend.idCounter - 1));
        assertEquals("Two photos", post.optString("text"));
        assertEquals(2, post.optJSONArray("images").length());
        assertTrue(LaunchActivity.getLastFragment() instanceof SquareFeedFragment);

        // The own post offers Delete.
        RunSteps.perform(activity, "tap:⋯", "tap:Delete", "tap:Delete", "wait");
        assertFalse(AppDriver.texts(activity).contains("Two photos"));
        // Deletion is checked both on screen and in the backend, where findPost returns null for
        // the removed id.
        assertEquals(null, backend.findPost(post.optString("id")));
    }
}
