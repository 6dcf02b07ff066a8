// Stand-in for ML Kit's bundled language identification model (library). It hands on to the
// n-gram language detector from Maven Central (com.optimaize.languagedetector:language-detector),
// whose built-in profiles cover about 70 languages. b() loads, c() releases, a() identifies.
package com.google.mlkit.nl.languageid.bundled.internal;

import android.content.Context;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;

import java.util.ArrayList;
import java.util.List;

public final class ThickLanguageIdentifier {
    /** Profiles are read once per process; building them takes a moment. */
    private static LanguageDetector sharedDetector;
    private static TextObjectFactory textFactory;

    public final Context context;
    private LanguageDetector detector;

    public ThickLanguageIdentifier(Context context) {
        this.context = context;
    }

    /** Loads the model. */
    public void b() {
        synchronized (ThickLanguageIdentifier.class) {
            if (sharedDetector == null) {
                try {
                    sharedDetector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                            .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                            .build();
                    textFactory = CommonTextObjectFactories.forDetectingShortCleanText();
                } catch (Exception e) {
                    throw new IllegalStateException("language profiles unavailable", e);
                }
            }
            detector = sharedDetector;
        }
    }

    /** Releases the model. */
    public void c() {
        detector = null;
    }

    /**
     * Candidate languages, most likely first, as plain language codes; "unknown" alone when
     * nothing is likely enough.
     */
    public ArrayList a(String text) {
        if (detector == null) {
            b();
        }
        ArrayList<IdentifiedLanguage> result = new ArrayList<>();
        List<DetectedLanguage> probabilities = detector.getProbabilities(textFactory.forText(text));
        for (DetectedLanguage language : probabilities) {
            if (language.getProbability() >= 0.5) {
                result.add(new IdentifiedLanguage(language.getLocale().getLanguage(), (float) language.getProbability()));
            }
        }
        if (result.isEmpty()) {
            result.add(new IdentifiedLanguage("unknown", 1f));
        }
        return result;
    }
}
