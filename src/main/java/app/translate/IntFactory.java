package app.translate;

/** Told the target language that the per-chat picker stored, so the caller can re-translate. */
public interface IntFactory {
    void onLanguageChosen(String language);
}
