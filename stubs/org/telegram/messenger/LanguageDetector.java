// Stand-in for the messenger client's LanguageDetector (outside code): detects the language of a
// text off the UI thread through ML Kit's on-device language identification (the commit's
// app.langid classes, over the ThickLanguageIdentifier stand-in with its n-gram profiles) and
// answers on the detector thread.
package org.telegram.messenger;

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
    private static app.langid.LocalLanguageIdentifier identifier;

    /** "und" when no language is likely; "iw" is reported as "he". */
    public static void detectLanguage(String text, StringCallback onSuccess, ExceptionCallback onFail) {
        executor.execute(() -> {
            try {
                if (identifier == null) {
                    identifier = new app.langid.LocalLanguageIdentifier(ApplicationLoader.applicationContext, new delegates.Delegate());
                }
                String language = (String) identifier.queue.submit(new app.langid.LanguageIdentifyTask(
                        new com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl(), identifier, text == null ? "" : text, false)).get();
                if (onSuccess != null) {
                    onSuccess.run(language);
                }
            } catch (Exception e) {
                if (onFail != null) {
                    onFail.run(e instanceof java.util.concurrent.ExecutionException && e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                }
            }
        });
    }
}
