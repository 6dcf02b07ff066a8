package app.velvavio;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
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
        for (int i = 0; i < 300 && screen.translatedBitmap == null; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(screen.translatedBitmap.sameAs(screen.originalBitmap));
    }
}
