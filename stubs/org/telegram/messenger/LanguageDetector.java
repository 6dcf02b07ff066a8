// Stand-in for the messenger client's LanguageDetector (outside code): detects the language of a
// text off the UI thread through the on-device language identification stand-in
// (ThickLanguageIdentifier, n-gram profiles) and answers on the detector thread.
package org.telegram.messenger;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LanguageDetector {

    public interface StringCallback {
        void run(String language);
    }

    public interface ExceptionCallback {
        void run(Exception e);
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LanguageDetector");
        thread.setDaemon(true);
        return thread;
    });
    private static ThickLanguageIdentifier identifier;

    public static boolean hasSupport() {
        return true;
    }

    /** "und" when no language is likely; "iw" is reported as "he". */
    public static void detectLanguage(String text, StringCallback onSuccess, ExceptionCallback onFail) {
        executor.execute(() -> {
            try {
                if (identifier == null) {
                    identifier = new ThickLanguageIdentifier(ApplicationLoader.applicationContext);
                    identifier.b();
                }
                String sample = text == null ? "" : text.substring(0, Math.min(text.length(), 200));
                String language = "und";
                if (!sample.trim().isEmpty()) {
                    ArrayList result = identifier.a(sample);
                    for (Object item : result) {
                        String tag = ((IdentifiedLanguage) item).a;
                        if (!"unknown".equals(tag)) {
                            language = "iw".equals(tag) ? "he" : tag;
                            break;
                        }
                    }
                }
                if (onSuccess != null) {
                    onSuccess.run(language);
                }
            } catch (Exception e) {
                if (onFail != null) {
                    onFail.run(e);
                }
            }
        });
    }
}
