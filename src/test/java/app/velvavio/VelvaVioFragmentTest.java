/*
 * Opens a photo in chat 105, runs Translate image and waits for the screen to produce
 * translatedBitmap, which must differ from originalBitmap. Save image then writes one file to the
 * app's Downloads directory and shows a toast. Native graphics mode gives real bitmap pixels,
 * which sameAs needs to tell the two images apart.
 */
package app.velvavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VelvaVioFragmentTest {
    @Test
    public void drawsTranslationOverImage() throws Exception {
        LaunchActivity activity = RunSteps.run("photo:105:Hello world;tap:Chat 105;tap:[Photo];tap:Translate image");
        RunSteps.waitFor(activity, "Copy translation");
        VelvaVioFragment screen = (VelvaVioFragment) LaunchActivity.getLastFragment();
        // The bitmap is polled on its own after the button text appears.
        RunSteps.waitUntil(() -> screen.translatedBitmap != null);
        assertFalse(screen.translatedBitmap.sameAs(screen.originalBitmap));
        // Save image saves the translated picture and says so.
        RunSteps.perform(activity, "tap:Save image");
        // The toast is polled until it shows the saved text, then asserted.
        RunSteps.waitUntil(() -> "Saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        // Exactly one file must be written for one tap on Save image.
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).list().length);
    }
}
