// Stand-in for ML Kit's IdentifiedLanguage (library): a language tag (a) and its confidence (b).
package com.google.mlkit.nl.languageid;

public final class IdentifiedLanguage {
    public final String a;
    public final float b;

    public IdentifiedLanguage(String languageTag, float confidence) {
        this.a = languageTag;
        this.b = confidence;
    }
}
