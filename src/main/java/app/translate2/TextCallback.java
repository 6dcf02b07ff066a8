package app.translate2;

/** Callback that receives a single string. */
public interface TextCallback {
	/**
	 * Only the text is passed; there is no error argument, unlike TranslateCallback.
	 */
	void onText(String translated);
}
