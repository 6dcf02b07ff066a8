/*
 * Immutable cache entry with a translated text, a language tag and a timestamp; the constructor
 * takes the timestamp first.
 */
package app.translate2;

public final class CachedTranslation {

	public final String text;
	public final String language;
	public final long timestamp;

	public CachedTranslation(long ts, String text, String language) {
		this.text = text;
		this.language = language;
		this.timestamp = ts;
	}
}
