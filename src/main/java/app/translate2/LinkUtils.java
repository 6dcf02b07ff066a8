/*
 * Static text helpers that normalize language codes and turn them into short labels. They also
 * find URL and mention spans that do not overlap earlier ones, build a capped language list with
 * the detected code first, and join strings with commas. collectMatches shares its excludedRanges
 * list across calls, so running it for URLs before mentions makes a mention inside a URL be
 * skipped.
 */
package app.translate2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LinkUtils {
	public static final Pattern URL_PATTERN =
			Pattern.compile("(?i)\\b(?:https?://|www\\.|t\\.me/)[^\\s]+");
	public static final Pattern MENTION_PATTERN =
			Pattern.compile("(?<![\\w@])@[A-Za-z0-9_]{3,32}");

	private static final String TRAILING_PUNCTUATION = ".,;:!?)]}\"'";

	/**
	 * CJK codes get a single native character and other codes are uppercased, e.g. "pt-BR"
	 * normalizes to "pt" and returns "PT". Null, blank or "und" input gives "?".
	 */
	public static String languageAbbreviation(String languageCode) {
		String normalized = normalizeLanguageCode(languageCode);
		if (normalized == null) {
			return "?";
		}
		if (normalized.startsWith("zh")) {
			return "中";
		}
		if (normalized.equals("ja")) {
			return "日";
		}
		if (normalized.equals("ko")) {
			return "한";
		}
		return normalized.toUpperCase(Locale.ROOT);
	}

	public static String normalizeLanguageCode(String languageCode) {
		if (languageCode == null) {
			return null;
		}
		String normalized = languageCode.trim();
		if (normalized.isEmpty() || "und".equalsIgnoreCase(normalized)) {
			return null;
		}
		// Underscores become hyphens so "en_US" and "en-US" both reduce to "en". Any zh variant
		// collapses to "zh" before the region would be cut off.
		normalized = normalized.toLowerCase(Locale.ROOT).replace('_', '-');
		if (normalized.startsWith("zh")) {
			return "zh";
		}
		int separatorIndex = normalized.indexOf('-');
		return separatorIndex > 0 ? normalized.substring(0, separatorIndex) : normalized;
	}

	public static void collectMatches(
			String text,
			Pattern pattern,
			boolean isUrl,
			ArrayList excludedRanges,
			ArrayList matches) {
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			if (isUrl) {
				while (end > start && TRAILING_PUNCTUATION.indexOf(text.charAt(end - 1)) >= 0) {
					end--;
				}
			}
			if (end <= start) {
				continue;
			}
			boolean overlapped = false;
			for (int i = 0; i < excludedRanges.size(); i++) {
				int[] range = (int[])excludedRanges.get(i);
				// The ranges are half-open and overlap when each one starts before the other ends.
				// An accepted span is added to excludedRanges, so later matches from this call or
				// another call cannot overlap it.
				if (start < range[1] && range[0] < end) {
					overlapped = true;
					break;
				}
			}
			if (!overlapped) {
				excludedRanges.add(new int[] {start, end});
				matches.add(new LinkEntity(start, end, isUrl));
			}
		}
	}

	public static ArrayList mergeLanguageList(String detectedLanguageCode, ArrayList recentLanguages) {
		ArrayList languages = new ArrayList();
		if (detectedLanguageCode != null && !detectedLanguageCode.isEmpty()) {
			languages.add(detectedLanguageCode);
		}
		for (int i = 0; i < recentLanguages.size(); i++) {
			String languageCode = (String)recentLanguages.get(i);
			// The cap of five is checked before each add, so the detected code counts toward it.
			// Null, empty or repeated codes are skipped without using a slot.
			if (languages.size() >= 5) {
				break;
			}
			if (languageCode != null && !languageCode.isEmpty() && !languages.contains(languageCode)) {
				languages.add(languageCode);
			}
		}
		return languages;
	}

	public static String joinStrings(ArrayList values) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			String value = (String)values.get(i);
			if (builder.length() > 0) {
				builder.append(',');
			}
			builder.append(value);
		}
		return builder.toString();
	}
}
