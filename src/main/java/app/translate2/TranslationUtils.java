/*
 * Per-account translation settings and text-formatting helpers. Settings live in a private
 * SharedPreferences file for each account. The key lang_<dialogId> holds a chat's language,
 * on_<dialogId> its enabled flag, and recent a comma-separated list of recently chosen codes;
 * setLanguage writes the chat's language and the recent list in one edit. getLanguageDisplayName
 * resolves a readable name through a chain of fallbacks. buildFormattedText turns text plus
 * message entities into a SpannableStringBuilder with styles, links, mentions, blockquotes and
 * custom emoji.
 */
package app.translate2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.mi_2;
import org.telegram.ui.Components.i71;
import org.telegram.ui.Components.j71;
import org.telegram.ui.Components.k21;
import org.telegram.ui.Components.kk0;
import org.telegram.ui.Components.l21;
import org.telegram.ui.Components.o51;
import org.telegram.ui.Components.x5_2;

public abstract class TranslationUtils {

	public static final String[] supportedLanguages = {
			"en", "es", "fr", "de", "ru", "zh", "ja", "ko",
			"pt", "ar", "it", "tr", "uk", "vi", "id", "hi"
	};

	public static SharedPreferences getPrefs(int accountId) {
		// One file per account id, so the same dialog id under different accounts keeps separate
		// settings.
		return ApplicationLoader.applicationContext.getSharedPreferences("luckgram_translate_out_" + accountId, Context.MODE_PRIVATE);
	}

	public static void applyStyle(SpannableStringBuilder source, int bit, int start, int end) {
		// The bit is ORed into field a of a fresh object, which addStyleToText then applies over
		// start..end of source; buildFormattedText shows which bit each entity type uses.
		k21 style = new k21(0);
		style.a |= bit;
		MediaDataController.addStyleToText(new l21(style, 0), start, end, source, true);
	}

	public static ArrayList getRecentLanguages(int accountId) {
		String raw = getPrefs(accountId).getString("recent", null);
		ArrayList<String> recent = new ArrayList<>();
		if (raw != null && !raw.isEmpty()) {
			// Entries are trimmed, and blanks and repeats are dropped while first-seen order is
			// kept; for example "en, fr,,en" gives [en, fr].
			for (String entry : raw.split(",")) {
				String code = entry.trim();
				if (!code.isEmpty() && !recent.contains(code)) {
					recent.add(code);
				}
			}
		}
		return recent;
	}

	public static String getLanguage(int accountId, long dialogId) {
		return getPrefs(accountId).getString("lang_" + dialogId, null);
	}

	public static boolean isEnabled(int accountId, long dialogId) {
		// True only when the on_ flag reads true and a non-empty language is also stored for the
		// dialog.
		return mi_2.A("on_", dialogId, getPrefs(accountId), false) && !TextUtils.isEmpty(getLanguage(accountId, dialogId));
	}

	public static boolean isOutgoingEnabled() {
		return LuckgramSettings.isEnabled("translate_out");
	}

	public static String getLanguageDisplayName(String code) {
		// A null or empty code yields an empty string.
		if (TextUtils.isEmpty(code)) {
			return "";
		}
		// In a Chinese locale the Simplified Chinese name is tried first. It is skipped if it is
		// empty or if Locale just echoes the code back, as it does when no name is known.
		if (AiErrorMessages.isChineseLocale()) {
			try {
				String chinese = Locale.forLanguageTag(code)
						.getDisplayLanguage(Locale.SIMPLIFIED_CHINESE);
				if (!TextUtils.isEmpty(chinese) && !chinese.equalsIgnoreCase(code)) {
					return chinese;
				}
			} catch (Exception e) {
				// Fall back to the app locale display name below.
			}
		}
		String name = null;
		// Next o51.F is tried, then the English Locale name; an exception at any step just moves
		// on to the next one.
		try {
			name = o51.F(code, null, null);
		} catch (Exception e) {
			// Fall back to Java locale display name below.
		}
		if (TextUtils.isEmpty(name)) {
			try {
				name = Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH);
			} catch (Exception e) {
				// Last fallback below.
			}
		}
		// If every step failed, the raw code is returned; otherwise the name found is passed
		// through o51.B.
		return TextUtils.isEmpty(name) ? code : o51.B(name);
	}

	public static void setLanguage(int accountId, String code, long dialogId) {
		// An empty code is ignored, leaving both the dialog's language and the recent list
		// untouched.
		if (TextUtils.isEmpty(code)) {
			return;
		}
		SharedPreferences prefs = getPrefs(accountId);
		// The recent list is rebuilt with this code merged in and written back, joined, in the
		// same apply as the dialog's language.
		ArrayList<String> recent = LinkUtils.mergeLanguageList(code, getRecentLanguages(accountId));
		prefs.edit().putString("lang_" + dialogId, code).putString("recent", LinkUtils.joinStrings(recent)).apply();
	}

	public static void setEnabled(int accountId, long dialogId, boolean enabled) {
		if (enabled) {
			// Enabling stores true; disabling removes the key instead of storing false.
			getPrefs(accountId).edit().putBoolean("on_" + dialogId, true).apply();
		} else {
			getPrefs(accountId).edit().remove("on_" + dialogId).apply();
		}
		// Posted for both enabling and disabling.
		NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.luckgramSettingsChanged);
	}

	public static SpannableStringBuilder buildFormattedText(TLRPC.TL_textWithEntities textWithEntities, Paint.FontMetricsInt fontInfo) {
		SpannableStringBuilder result = new SpannableStringBuilder(textWithEntities.text);
		// Null or empty entities return the plain text without sorting or spans.
		if (textWithEntities.entities == null || textWithEntities.entities.isEmpty()) {
			return result;
		}
		MediaDataController.sortEntities(textWithEntities.entities);
		int textLength = result.length();
		for (TLRPC.MessageEntity entity : textWithEntities.entities) {
			int start = entity.offset;
			int end = start + entity.length;
			// Empty entities and entities that run past the text are skipped; for example, offset
			// 10 with length 5 on 12 characters gives end 15 > 12 and is dropped.
			if (start < 0 || end > textLength || start >= end) {
				continue;
			}
			// Each entity has its own try, so one bad entity is logged and the rest are still
			// applied.
			try {
				if (entity instanceof TLRPC.TL_messageEntityMentionName) {
					// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
					// does not extend the span; the user id is stored as a string.
					result.setSpan(new j71("" + ((TLRPC.TL_messageEntityMentionName) entity).user_id, 3, null), start, end, 33);
				} else if (entity instanceof TLRPC.TL_inputMessageEntityMentionName) {
					TLRPC.InputUser user = ((TLRPC.TL_inputMessageEntityMentionName) entity).user_id;
					// Input mentions that carry no user get no span.
					if (user != null) {
						result.setSpan(new j71("" + user.user_id, 3, null), start, end, 33);
					}
				} else if (!(entity instanceof TLRPC.TL_messageEntityCode) && !(entity instanceof TLRPC.TL_messageEntityPre)) {
					if (entity instanceof TLRPC.TL_messageEntityBold) {
						applyStyle(result, 1, start, end);
					} else if (entity instanceof TLRPC.TL_messageEntityItalic) {
						applyStyle(result, 2, start, end);
					} else if (entity instanceof TLRPC.TL_messageEntityStrike) {
						applyStyle(result, 8, start, end);
					} else if (entity instanceof TLRPC.TL_messageEntityUnderline) {
						applyStyle(result, 16, start, end);
					} else if (entity instanceof TLRPC.TL_messageEntitySpoiler) {
						applyStyle(result, 256, start, end);
					} else if (entity instanceof TLRPC.TL_messageEntityTextUrl) {
						// A text link with an empty URL gets no span.
						if (!TextUtils.isEmpty(entity.url)) {
							result.setSpan(new i71(entity.url, null), start, end, 33);
						}
					} else if (entity instanceof TLRPC.TL_messageEntityBlockquote) {
						kk0.c(result, start, end, entity.collapsed);
					} else if (entity instanceof TLRPC.TL_messageEntityCustomEmoji) {
						result.setSpan(new x5_2(((TLRPC.TL_messageEntityCustomEmoji) entity).document_id, fontInfo), start, end, 33);
					}
				} else {
					applyStyle(result, 4, start, end);
				}
			} catch (Exception e) {
				FileLog.e(e);
			}
		}
		return result;
	}
}
