/*
 * Entry point for text translation: translate validates input, answers from a cache when it can,
 * and otherwise asks the AI client. The request carries a completion task that also receives the
 * source tag, the target and the original text. The cache is loaded lazily once, from a JSON file
 * in the app files directory, and shared by lookupCache and storeTranslation. Each store updates
 * memory at once and queues a background task only when syncScheduled is not already set. The two
 * fallback helpers only log why a messages.translateText request failed and record that event.
 */
package app.translate2;

import app.article.TranslationCache;

import com.google.firebase.messaging.p_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;
import app.core.LocaleCodeNormalizer;
import app.diag.ProxyUtils;
import app.tasks.DelayedAction;
import app.xray.NamedThreadFactory;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

public abstract class TranslationManager {

	/**
	 * A single thread runs the queued background tasks one at a time, never concurrently.
	 */
	public static final ExecutorService syncExecutor =
			Executors.newSingleThreadExecutor(new NamedThreadFactory(15));
	/**
	 * Volatile because the unlocked fast path in getCache must see a fully built instance.
	 */
	public static volatile TranslationCache cacheInstance;
	/**
	 * Read and written only under the class lock in storeTranslation; once set, further stores
	 * queue no new task.
	 */
	public static boolean syncScheduled;

	/**
	 * Translate {@code text} into {@code targetLanguage} via Luckgram AI.
	 * A cached result is returned directly when one exists.
	 *
	 * @param source          context tag passed on to the translation request
	 * @param text            the text to translate
	 * @param targetLanguage  language tag to translate to
	 * @param callback        invoked with translated text or {@link LuckgramAiError}
	 */
	public static void translate(String source, String text, String targetLanguage,
			TranslateCallback callback) {
		// Normalized first so the cache key and the request use the same tag; a tag that
		// normalizes to null is rejected below.
		String to = LocaleCodeNormalizer.normalizeLanguageTag(targetLanguage);
		// Null, empty or whitespace-only text is answered at once with an invalid_request error,
		// without touching the cache or the network.
		if (text == null || text.trim().isEmpty() || to == null) {
			callback.onResult(null, new LuckgramAiError("invalid_request", 0));
			return;
		}
		CachedTranslation cached = lookupCache(to, text);
		// A cache hit calls back synchronously on the caller's thread, before translate returns.
		if (cached != null) {
			callback.onResult(cached.text, null);
			return;
		}
		BaseFragment fragment = LaunchActivity.getLastFragment();
		// Uses the current fragment's activity when it has one, otherwise LaunchActivity.instance.
		AiClient.getInstance().translateText(
				fragment != null && fragment.getParentActivity() != null ? fragment.getParentActivity() : LaunchActivity.instance,
				text,
				to,
				null,
				new p_2(source, to, text, callback, false, 12));
	}

	public static CachedTranslation lookupCache (String language, String text) {
		TranslationCache cache = getCache();
		// The parameter order here is (language, text), but key takes (text, language).
		return cache.get(System.currentTimeMillis(), TranslationCache.key(text, language));
	}

	public static void storeTranslation (String text, String targetLanguage, String translated, String sourceLanguage) {
		// Memory is updated before the scheduling check, so lookups see the new entry at once even
		// when no task is queued.
		getCache().put(TranslationCache.key(text, targetLanguage), translated, sourceLanguage, System.currentTimeMillis());
		// The check-and-set happens under the class lock, so concurrent stores queue only one
		// task.
		synchronized (TranslationManager.class) {
			if (syncScheduled) {
				return;
			}
			syncScheduled = true;
		}
		syncExecutor.execute(new DelayedAction(2));
	}

	/** Map a {@link LuckgramAiError} to a user-facing string. */
	public static String errorMessage(LuckgramAiError error) {
		// A null error or an unknown code falls through to the generic failure message.
		String code = error != null ? error.code : null;
		boolean zh = AiErrorMessages.isChineseLocale();
		if ("quota_exceeded".equals(code)) {
			return zh ? "今日翻译次数已用完，明天再来" : "You've used all of today's translations. Please come back tomorrow.";
		}
		if ("network_error".equals(code)) {
			return zh ? "网络不通，请检查网络或代理" : "No connection. Please check your network or proxy.";
		}
		if ("input_too_large".equals(code)) {
			return zh ? "这段文字太长，无法翻译" : "This text is too long to translate.";
		}
		return zh ? "翻译失败，请稍后再试" : "Translation failed. Please try again later.";
	}

	public static TranslationCache getCache () {
		// Once the cache exists, this fast path skips locking.
		if (cacheInstance != null) {
			return cacheInstance;
		}
		synchronized (TranslationManager.class) {
			// Rechecked under the lock so two racing first callers read the file only once.
			if (cacheInstance == null) {
				String jsonData = null;
				try {
					File file = new File(ApplicationLoader.getFilesDirFixed(), "luckgram_translate_cache.json");
					if (file.exists()) {
						try (FileInputStream stream = new FileInputStream(file);
							 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
							byte[] buffer = new byte[8192];
							int read;
							// Copies the file in 8KB chunks until read signals end of stream.
							while ((read = stream.read(buffer)) > 0) {
								out.write(buffer, 0, read);
							}
							jsonData = new String(out.toByteArray(), StandardCharsets.UTF_8);
						}
					}
				} catch (Throwable e) {
					// A missing or unreadable file leaves jsonData null, and fromJson is still
					// called with it.
					FileLog.e(e);
				}
				cacheInstance = TranslationCache.fromJson(System.currentTimeMillis(), jsonData);
			}
			return cacheInstance;
		}
	}

	public static void fallbackNoConnection (String source) {
		FileLog.d("luckgram translate: telegram failed, source=" + source + " error=NO_CONNECTION -> Luckgram AI");
		ProxyUtils.logEvent(source, 0, "messages.translateText", "NO_CONNECTION");
	}

	public static void fallbackOnError (String source, TLRPC.TL_error error, boolean timeout) {
		String reason = error != null ? error.text : null;
		// A timeout wins over any error text; otherwise blank text becomes EMPTY_RESULT and other
		// text is trimmed, so "  SOME_ERROR " logs SOME_ERROR.
		if (timeout) {
			reason = "TIMEOUT";
		} else if (reason == null || reason.trim().isEmpty()) {
			reason = "EMPTY_RESULT";
		} else {
			reason = reason.trim();
		}
		FileLog.d("luckgram translate: telegram failed, source=" + source + " error=" + reason + " -> Luckgram AI");
		// A null error is recorded with code 0.
		ProxyUtils.logEvent(source, error != null ? error.code : 0, "messages.translateText", reason);
	}
}
