package app.velvavio;

/**
 * Told of a long press on the image translation screen; receives the language to translate into
 * (a null language asks for the picker).
 */
public interface TranslationCallback {
    void onText(String language);
}
