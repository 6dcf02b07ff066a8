/*
 * Drives the translation settings screens through step strings and checks what they store. The
 * tests cover a default language picked from the sheet, the image translation target shown next to
 * its row, search in the language sheet, and the switches for outgoing translation. The last test
 * first enables French translation for chat 100 on account 0, so Turn off for all chats has
 * something to clear.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.LuckgramSettings;
import app.translate2.TranslationUtils;

@RunWith(RobolectricTestRunner.class)
public class TranslationSettingsFragmentTest {
    @Test
    public void translateInDefaultLanguage() throws Exception {
        LaunchActivity activity = RunSteps.run("tap:Luckgram features;tap:Translate received messages;tap:Not set;tap:Japanese");
        // Picking Japanese stores the code "ja", and the row then shows the language name.
        assertEquals("ja", TranslationManager.getDefaultLanguage());
        assertNotNull(AppDriver.find(activity, "Japanese"));
    }

    @Test
    public void imageTranslateLanguage() throws Exception {
        LaunchActivity activity = RunSteps.run("tap:Luckgram features;tap:Translate images;tap:Translate images to;tap:Translate to;tap:Korean");
        // AppDriver.texts lists the screen texts in order, so the entry right after the row title
        // is its current value.
        assertEquals("Korean", AppDriver.texts(activity).get(AppDriver.texts(activity).indexOf("Translate images to") + 1));
    }

    @Test
    public void languageSheetSearchesAllLanguages() throws Exception {
        // Typing "afri" filters the sheet; picking Afrikaans stores the code "af".
        RunSteps.run("tap:Luckgram features;tap:Translate received messages;tap:Not set;type:afri;tap:Afrikaans");
        assertEquals("af", TranslationManager.getDefaultLanguage());
    }

    @Test
    public void translateOutPreviewAndTurnOff() throws Exception {
        TranslationUtils.setLanguage(0, "fr", 100);
        TranslationUtils.setEnabled(0, 100, true);
        RunSteps.run("tap:Luckgram features;tap:Translate before sending;tap:Preview before sending;tap:Turn off for all chats");
        // Tapping Preview before sending leaves "1" under translate_out_no_preview; the "" is only
        // the fallback for a missing key.
        assertEquals("1", LuckgramSettings.getString2("translate_out_no_preview", ""));
        // Turn off for all chats must clear the per-chat flag set at the start of the test.
        assertFalse(TranslationUtils.isEnabled(0, 100));
    }
}
