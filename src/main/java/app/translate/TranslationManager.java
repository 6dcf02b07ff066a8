/*
 * Adds translation of received message text and finished voice transcriptions, shown inside the
 * chat. The target language comes from a per-account, per-chat preference and falls back to a
 * global default. The translate methods first check that a message has translatable text. If a
 * translation is already attached, they remove it and its cache entry, like a toggle; otherwise
 * they call requestTranslation. requestTranslation tries a shared lookup cache, then a fallback
 * translator when the connection state is 2, and otherwise sends a server request with an 8-second
 * timer. A persisted JSON cache is loaded lazily under the class lock and saved on a single worker
 * thread.
 */
package app.translate;

import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.article.TranslationCache;
import app.bitstream.CacheKeyBuilder;
import app.callbacks2.RequestCallback;
import app.callbacks2.RequestCallback2;
import app.spans.DividerSpan;
import voice.transcription.TranscribeUtils;
import app.translate2.CachedTranslation;
import app.translate2.TranslateLanguageSheet;
import app.translate2.TranslationUtils;
import app.util.StoryViewerHost;
import app.xray.NamedThreadFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.TranslateController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.fz;
import org.telegram.ui.mi_2;
import org.telegram.ui.o31;
import org.telegram.ui.x90;

public abstract class TranslationManager {
    /**
     * A single worker thread runs queued tasks one at a time, in the order they are submitted, so
     * cache saves never overlap.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(13));
    /**
     * Volatile so the unlocked first read in loadCache sees either null or a fully assigned cache;
     * stays null until the first loadCache call.
     */
    public static volatile TranslationCache cache;
    public static final HashSet<String> pendingDetections = new HashSet<>();
    /**
     * Read and set only under the class lock in scheduleSave; while it is true, further
     * scheduleSave calls queue nothing.
     */
    public static boolean saveScheduled;

    public static boolean isEnabled() {
        return LuckgramSettings.isEnabled("translate_in");
    }

    public static SharedPreferences getPrefs(int account) {
        return ApplicationLoader.applicationContext.getSharedPreferences("luckgram_translate_in_" + account, 0);
    }

    public static String getDefaultLanguage() {
        // The stored value is an empty string when no default is set; the settings screen treats a
        // null result here as "not set".
        return StoryViewerHost.normalizeLanguage(LuckgramSettings.getString2("translate_in_to_lang", ""));
    }

    /**
     * Null is stored as an empty string, so the preference never holds a null value.
     */
    public static void setDefaultLanguage(String language) {
        LuckgramSettings.putString2("translate_in_to_lang", language != null ? language : "");
    }

    /**
     * A per-chat choice stored under "to_lang_" + dialogId wins when it normalizes to a non-null
     * value; otherwise the global default is used. A null result means neither is set, and the
     * translate methods then report onResult(null, false).
     */
    public static String resolveLanguage(int account, long dialogId) {
        String chatLanguage = StoryViewerHost.normalizeLanguage(getPrefs(account).getString("to_lang_" + dialogId, null));
        String defaultLanguage = LuckgramSettings.getString2("translate_in_to_lang", "");
        String normalized = StoryViewerHost.normalizeLanguage(chatLanguage);
        if (normalized != null) {
            return normalized;
        }
        return StoryViewerHost.normalizeLanguage(defaultLanguage);
    }

    /**
     * A null or blank language deletes the per-chat entry, so resolveLanguage falls back to the
     * global default; otherwise the trimmed value is stored. The write key comes from
     * CacheKeyBuilder.concatLong, while resolveLanguage reads "to_lang_" + dialogId, so both must
     * yield the same string.
     */
    public static void setTargetLanguage(int account, String language, long dialogId) {
        if (language == null || language.trim().isEmpty()) {
            getPrefs(account).edit().remove("to_lang_" + dialogId).apply();
        } else {
            getPrefs(account).edit().putString(CacheKeyBuilder.concatLong(dialogId, "to_lang_"), language.trim()).apply();
        }
    }

    public static void showLanguagePicker(BaseFragment fragment, long dialogId, IntFactory persistUtil) {
        // Without a parent activity there is nothing to attach the sheet to, so the call does
        // nothing.
        if (fragment.getParentActivity() == null) {
            return;
        }
        int currentAccount = fragment.getCurrentAccount();
        // The sheet opens preselected with the language currently in effect for this chat, which
        // is either the per-chat choice or the default.
        String language = resolveLanguage(currentAccount, dialogId);
        new TranslateLanguageSheet(fragment.getParentActivity(), currentAccount, StoryViewerHost.languageOf(language), fragment.getResourceProvider(), new x90(currentAccount, dialogId, persistUtil, language, fragment)).show();
    }

    /**
     * Asks whether targetLang should apply only to this chat or become the default for all chats.
     * The first button hands 0 and the second hands 1 to DialogChoiceListener together with
     * persistUtil. All texts switch between Chinese and English by locale.
     */
    public static void showTargetLanguageDialog(BaseFragment fragment, String targetLang, BooleanCallback persistUtil) {
        if (fragment.getParentActivity() == null) {
            return;
        }
        boolean isZh = AiErrorMessages.isChineseLocale();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity(), 0, fragment.getResourceProvider());
        builder.a.Q = isZh ? mi_2.l("翻译成", targetLang) : mi_2.l("Translate into ", targetLang);
        builder.a.S = isZh ? "只在这个聊天里使用，还是设为所有聊天的默认语言？" : "Use it only in this chat, or make it the default for all chats?";
        builder.l(isZh ? "仅本聊天" : "This chat only", new DialogChoiceListener(persistUtil, 0));
        builder.h(isZh ? "设为默认" : "Set as default", new DialogChoiceListener(persistUtil, 1));
        fragment.showDialog(builder.a);
    }

    // Lazily reads the persisted cache file once; a missing or unreadable file yields an empty cache
    public static TranslationCache loadCache() {
        TranslationCache cache2 = cache;
        if (cache2 == null) {
            synchronized (TranslationManager.class) {
                // The second read inside the lock stops two threads that race on the first call
                // from both reading the file and creating separate caches.
                cache2 = cache;
                if (cache2 == null) {
                    String json = null;
                    File file = new File(ApplicationLoader.getFilesDirFixed(), "luckgram_translate_in.json");
                    if (file.exists()) {
                        try {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[8192];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    // read returns -1 at end of stream; stopping on any value of 0
                                    // or less also ends the loop then.
                                    if (read <= 0) {
                                        break;
                                    }
                                    byteArrayOutputStream.write(buffer, 0, read);
                                }
                                json = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
                                fileInputStream.close();
                            } catch (Throwable error) {
                                try {
                                    fileInputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                        } catch (Throwable e) {
                            FileLog.e(e);
                        }
                    }
                    TranslationCache loaded = TranslationCache.fromJson(System.currentTimeMillis(), json);
                    // Setting the field before returning means every later call takes the unlocked
                    // fast path and gets this same instance.
                    cache = loaded;
                    cache2 = loaded;
                }
            }
        }
        return cache2;
    }

    public static void scheduleSave() {
        // Checking and setting the flag in one locked block means that while it is set, only one
        // save task sits in the queue, however many callers arrive.
        synchronized (TranslationManager.class) {
            if (saveScheduled) {
                return;
            }
            saveScheduled = true;
        }
        executor.execute(new o31(27));
    }

    /**
     * Builds keys of the form account:dialogId:messageId:textHash. For example, account 0, dialog
     * -100 and message 42 give "0:-100:42:" followed by the hash of the text. Because the text
     * hash is part of the key, an edited message maps to a new entry. A null hash leaves the last
     * part empty.
     */
    public static String buildCacheKey(MessageObject messageObject, String text) {
        int account = messageObject.currentAccount;
        long dialogId = messageObject.getDialogId();
        int id = messageObject.getId();
        StringBuilder sb = new StringBuilder();
        sb.append(account);
        sb.append(":");
        sb.append(dialogId);
        sb.append(":");
        sb.append(id);
        sb.append(":");
        String hash = TranslationCache.hashKey("", text);
        sb.append(hash != null ? hash : "");
        return sb.toString();
    }

    /**
     * Does nothing when the key has no live entry. Otherwise it overwrites the entry with a
     * single-space text and a zero value, runs evict at the current time and schedules a save, so
     * the change reaches the file.
     */
    public static void removeTranslation(String key) {
        TranslationCache loadCache = loadCache();
        if (loadCache.get(System.currentTimeMillis(), key) != null) {
            loadCache.put(key, " ", null, 0L);
            loadCache.evict(System.currentTimeMillis());
            scheduleSave();
        }
    }

    /**
     * Returns null for restricted, sponsored, animated-emoji, dice, poll and type 36 messages, and
     * for text that is empty or only whitespace. Callers treat null as nothing to translate.
     */
    public static String getTranslatableText(MessageObject messageObject) {
        if (messageObject == null || messageObject.messageOwner == null || messageObject.isRestrictedMessage || messageObject.isSponsored() || messageObject.isAnimatedEmoji() || messageObject.isDice() || messageObject.type == 36 || messageObject.isPoll()) {
            return null;
        }
        String message = messageObject.messageOwner.message;
        if (TextUtils.isEmpty(message) || message.trim().isEmpty()) {
            return null;
        }
        return message;
    }

    /**
     * Has three outcomes. With no translatable text or no target language it reports (null,
     * false). When a translation is already attached it removes it and reports (null, true).
     * Otherwise it starts a request whose result comes back through TranslationUpdater.
     */
    public static void translateMessage(MessageObject messageObject, TranslationCallback translationCallback) {
        String translatableText = getTranslatableText(messageObject);
        if (translatableText == null) {
            translationCallback.onResult(null, false);
            return;
        }
        // A translation that is already attached makes this call act as "hide translation": the
        // cache entry goes first, so reopening the message will not restore it.
        if (messageObject != null && messageObject.luckgramTranslationBlock != null) {
            removeTranslation(buildCacheKey(messageObject, translatableText));
            messageObject.luckgramSetTranslation(null);
            translationCallback.onResult(null, true);
            return;
        }
        String resolveLanguage = resolveLanguage(messageObject.currentAccount, messageObject.getDialogId());
        if (resolveLanguage == null) {
            translationCallback.onResult(null, false);
        } else {
            // For message text the updater gets the text itself with mode 0; translateVoice passes
            // its "v"-prefixed cache key with mode 1.
            requestTranslation(messageObject.currentAccount, "translate_message", translatableText, resolveLanguage, new TranslationUpdater(translationCallback, messageObject, translatableText, resolveLanguage, 0));
        }
    }

    public static String getVoiceText(MessageObject messageObject) {
        // Only a transcription that is open and marked final qualifies, and a message for which
        // TranscribeUtils.canTranscribe returns true is skipped as well.
        if (messageObject == null || messageObject.messageOwner == null || !messageObject.isVoiceTranscriptionOpen() || !messageObject.messageOwner.voiceTranscriptionFinal) {
            return null;
        }
        if (TranscribeUtils.canTranscribe(messageObject)) {
            return null;
        }
        String transcription = messageObject.messageOwner.voiceTranscription;
        if (TextUtils.isEmpty(transcription) || transcription.trim().isEmpty()) {
            return null;
        }
        return transcription;
    }

    public static void translateVoice(MessageObject messageObject, TranslationCallback translationCallback) {
        String voiceText = getVoiceText(messageObject);
        if (voiceText == null) {
            translationCallback.onResult(null, false);
            return;
        }
        // The "v" prefix keeps voice entries apart from text entries of the same message, for
        // example "v0:-100:42:<hash>" against "0:-100:42:<hash>".
        String key = "v" + buildCacheKey(messageObject, voiceText);
        if (messageObject.luckgramVoiceTranslationBlock != null) {
            removeTranslation(key);
            messageObject.luckgramVoiceTranslationBlock = null;
            // The voice block is cleared by direct assignment, not through a setter, so the
            // message is flagged and a voiceTranscriptionUpdate notification is posted here.
            notifyVoiceUpdated(messageObject);
            translationCallback.onResult(null, true);
            return;
        }
        String resolveLanguage = resolveLanguage(messageObject.currentAccount, messageObject.getDialogId());
        if (resolveLanguage == null) {
            translationCallback.onResult(null, false);
        } else {
            requestTranslation(messageObject.currentAccount, "translate_voice", voiceText, resolveLanguage, new TranslationUpdater(translationCallback, messageObject, key, resolveLanguage, 1));
        }
    }

    public static void requestTranslation(int account, String feature, String text, String language, TranslationUpdater translationUpdater) {
        // A cache hit runs the updater synchronously on the calling thread with the cached text
        // and language and a null third argument; no network call is made.
        CachedTranslation lookupCache = app.translate2.TranslationManager.lookupCache(language, text);
        if (lookupCache != null) {
            translationUpdater.run(lookupCache.text, lookupCache.language, null);
            return;
        }
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(account);
        // When the connection state is 2 the server is skipped: fallbackNoConnection is told the
        // feature, and the text goes to the app.translate2 translator instead.
        if (connectionsManager.getConnectionState() == 2) {
            app.translate2.TranslationManager.fallbackNoConnection(feature);
            app.translate2.TranslationManager.translate(feature, text, language, new fz(translationUpdater, language, text, 14));
            return;
        }
        // The server request carries exactly one text entry, sets flag bit 2 and targets the
        // language after TranslateController.normalizeLanguage.
        TLRPC.TL_textWithEntities textWithEntities = new TLRPC.TL_textWithEntities();
        textWithEntities.text = text;
        TLRPC.TL_messages_translateText request = new TLRPC.TL_messages_translateText();
        request.flags |= 2;
        request.text.add(textWithEntities);
        request.to_lang = TranslateController.normalizeLanguage(language);
        // One-element arrays let both callbacks share values that are set later, such as the
        // request id, which is only known after sendRequest returns, even though the callbacks are
        // created before it.
        boolean[] done = new boolean[1];
        int[] requestId = new int[1];
        RequestCallback requestCallback = new RequestCallback(done, connectionsManager, requestId, feature, text, language, translationUpdater, 17);
        RequestCallback2 requestCallback2 = new RequestCallback2(done, requestCallback, language, text, translationUpdater, feature, 5);
        // requestCallback2 is the server response handler and gets requestCallback as well, so it
        // has access to the same object that the timer runs.
        requestId[0] = connectionsManager.sendRequest(request, requestCallback2);
        // requestCallback also runs after 8 s if the server has not answered
        AndroidUtilities.runOnUIThread(requestCallback, 8000L);
    }

    public static void notifyVoiceUpdated(MessageObject messageObject) {
        // forceUpdate is set before posting, so views that receive the notification redraw the
        // message even if nothing else about it changed.
        messageObject.forceUpdate = true;
        NotificationCenter.getInstance(messageObject.currentAccount).postNotificationName(NotificationCenter.voiceTranscriptionUpdate, messageObject);
    }

    /**
     * Unlike the translate methods, this never just hides a translation. It removes the existing
     * translation and its cache entry first, so the following translate call finds no attached
     * block and sends a fresh request. In the message branch this depends on
     * luckgramSetTranslation(null) leaving luckgramTranslationBlock null.
     */
    public static void toggleTranslation(MessageObject messageObject, boolean voice, TranslationCallback translationCallback) {
        if (voice) {
            String voiceText = getVoiceText(messageObject);
            if (voiceText != null && messageObject != null && messageObject.luckgramVoiceTranslationBlock != null) {
                removeTranslation("v" + buildCacheKey(messageObject, voiceText));
                messageObject.luckgramVoiceTranslationBlock = null;
            }
            translateVoice(messageObject, translationCallback);
            return;
        }
        String translatableText = getTranslatableText(messageObject);
        if (translatableText != null && messageObject != null && messageObject.luckgramTranslationBlock != null) {
            removeTranslation(buildCacheKey(messageObject, translatableText));
            messageObject.luckgramSetTranslation(null);
        }
        translateMessage(messageObject, translationCallback);
    }

    /**
     * Builds a newline, then a small label such as "Translated · English → French" and a bold chip
     * showing the target name and ▾. Next come a newline, a divider line and another newline, then
     * the translated text. Colors depend on whether the message is outgoing. Flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE, so the spans do not spread onto text appended after them.
     */
    public static SpannableStringBuilder buildTranslatedText(MessageObject messageObject, String text, String fromLanguage, String toLanguage, boolean spanState) {
        boolean isOutOwner = messageObject.isOutOwner();
        int labelColor = Theme.x0(null, isOutOwner ? Theme.sb : Theme.nd, false);
        String fromName = fromLanguage == null ? null : TranslationUtils.getLanguageDisplayName(StoryViewerHost.languageOf(fromLanguage));
        String toName = TranslationUtils.getLanguageDisplayName(StoryViewerHost.languageOf(toLanguage));
        boolean isChineseLocale = AiErrorMessages.isChineseLocale();
        // hasSource is false when fromLanguage is null or has no display name; the label then
        // shows only the target, as in "Translated · French".
        boolean hasSource = fromName != null && !fromName.isEmpty();
        String prefix = "Translated \u00b7 ";
        if (isChineseLocale) {
            prefix = "已翻译 \u00b7 ";
        }
        String label = hasSource ? CacheKeyBuilder.concatAll(prefix, fromName, " \u2192 ", toName) : mi_2.l(prefix, toName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append('\n');
        // Each start offset is taken before appending, so the spans that follow cover exactly the
        // piece just added.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) label);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), length, spannableStringBuilder.length(), 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(labelColor), length, spannableStringBuilder.length(), 33);
        spannableStringBuilder.setSpan(new NoUnderlineSpan(spanState), length, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append((CharSequence) "   ");
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) ("\ud83c\udf10 " + TranslationUtils.getLanguageDisplayName(StoryViewerHost.languageOf(toLanguage)) + " \u25be"));
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), length2, spannableStringBuilder.length(), 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Theme.x0(null, isOutOwner ? Theme.hc : Theme.gc, false)), length2, spannableStringBuilder.length(), 33);
        spannableStringBuilder.setSpan(new StyleSpan(1), length2, spannableStringBuilder.length(), 33);
        spannableStringBuilder.setSpan(new NoUnderlineSpan(spanState), length2, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append('\n');
        int length3 = spannableStringBuilder.length();
        // The single space gives DividerSpan a character to attach to, and the newlines around it
        // keep the divider on its own line.
        spannableStringBuilder.append(' ');
        spannableStringBuilder.setSpan(new DividerSpan(labelColor, 1), length3, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append('\n');
        spannableStringBuilder.append((CharSequence) text);
        return spannableStringBuilder;
    }
}
