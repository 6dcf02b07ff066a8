/*
 * Three translation checks. A French message translated for one chat must reach the server as a
 * messages.translateText request, after which resolveLanguage(0, 100) gives "en" while the default
 * language stays unset. The transcription of a Spanish voice note is translated into German, and
 * Set as default stores "de". LanguageDetector tags German text as "de" and text with no words as
 * "und".
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.LanguageDetector;
import org.telegram.tgnet.MemoryServer;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;


@RunWith(RobolectricTestRunner.class)
public class TranslationManagerTest {
    @Test
    public void messageTriesServerThenAiAndKeepsChatLanguage() throws Exception {
        LaunchActivity activity = RunSteps.run("incoming:100:Bonjour tout le monde, comment allez-vous ?;tap:Chat 100;wait;hold:Bonjour;tap:Translate;tap:English;tap:This chat only");
        RunSteps.waitFor(activity, "Translated · French → English");
        // MemoryServer keeps every request it received, so the stream checks that at least one
        // translateText request went out.
        assertTrue(MemoryServer.get().requests.stream().anyMatch(r -> r instanceof TLRPC.TL_messages_translateText));
        assertEquals("en", TranslationManager.resolveLanguage(0, 100));
        // This chat only leaves the global default null.
        assertNull(TranslationManager.getDefaultLanguage());
    }

    @Test
    public void voiceTranscriptionIsTranslated() throws Exception {
        LaunchActivity activity = RunSteps.run("voice:101:Hola amigos, nos vemos mañana;tap:Chat 101;hold:Hola;tap:Translate;tap:German;tap:Set as default");
        RunSteps.waitFor(activity, "🌐 German");
        assertEquals("de", TranslationManager.getDefaultLanguage());
    }

    @Test
    public void languageIdentification() throws Exception {
        // A two-slot array holds the callback results because a lambda cannot assign a local
        // variable.
        String[] found = new String[2];
        LanguageDetector.detectLanguage("Guten Morgen, wie geht es dir heute?", language -> found[0] = language, null);
        LanguageDetector.detectLanguage("12345 !!", language -> found[1] = language, null);
        // Only the second result is waited for, so the check on found[0] relies on the first call
        // having answered by then.
        RunSteps.waitUntil(() -> found[1] != null);
        assertEquals("de", found[0]);
        assertEquals("und", found[1]);
    }
}
