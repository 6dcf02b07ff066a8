package app.ocr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

import app.ai3.LuckgramSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrResultSheetTest {
    /** Starts the program with AI consent given and performs the steps. */
    public static LaunchActivity run(String steps) {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        for (String step : steps.split(";")) {
            AppDriver.perform(activity, step);
        }
        return activity;
    }

    public static void waitFor(LaunchActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 300 && AppDriver.find(activity, text) == null; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("not on screen: " + text + " in " + AppDriver.texts(activity), AppDriver.find(activity, text));
    }

    @Test
    public void recognizesCopiesAndTranslates() throws Exception {
        LaunchActivity activity = run("photo:103:Hello world|Open the door;tap:Chat 103;tap:[Photo];tap:Recognize Text");
        waitFor(activity, "Copy All");
        AppDriver.perform(activity, "tap:Copy All");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Open the door"));
        AppDriver.perform(activity, "tap:Translate");
        AppDriver.perform(activity, "tap:French");
        waitFor(activity, "Mock reply: got 1 message(s), task = translate.");
    }

    @Test
    public void blankImageOffersAiRecognition() throws Exception {
        LaunchActivity activity = run("photo:104:;tap:Chat 104;tap:[Photo];tap:Recognize Text");
        waitFor(activity, "Recognize with Luckgram AI");
        AppDriver.perform(activity, "tap:Recognize with Luckgram AI");
        waitFor(activity, "Recognized by Luckgram AI");
    }
}
