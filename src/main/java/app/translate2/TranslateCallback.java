package app.translate2;

import app.ai3.LuckgramAiError;

/** Receives either a translated text or the error that stopped the translation. */
public interface TranslateCallback {
	/**
	 * Callers here pass text with a null error, or null text with an error.
	 */
	void onResult(String translated, LuckgramAiError error);
}
