package com.google.firebase.messaging;

import app.ai3.AiClient;
import app.ai3.AiResultCallback;
import app.ai3.NameValue;
import app.translate2.TranslateCallback;
import app.translate2.TranslationManager;
import app.ai3.AiStreamListener;
import app.ai3.LuckgramFeaturesFragment;
import app.ai3.LuckgramAiError;
import app.ai4.AiChatFragment;
import app.ai4.ChatMessage;
import app.ai4.Conversation;

/**
 * Merged AI callback filed under a library package name; {@code kind} picks the role.
 * Kind 0: the AI chat's streamed reply (each update shows the reply so far, done/error finish it).
 * Kind 6: step 1 of the features screen's AI self-test (register + streamed chat): updates are
 * counted, the result is logged and the transcription step follows.
 * Kind 12: the AI service's answer to translate2.TranslationManager.translate: a reply (text in
 * name, detected source language in value) is stored in the translation cache and handed on to
 * the TranslateCallback; an error is handed on as it is.
 */
public final class p_2 implements AiStreamListener, AiResultCallback {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object tag;

    /** The AI chat's reply listener: fragment, the reply placeholder, its conversation, model tier. */
    public p_2(AiChatFragment fragment, ChatMessage reply, Conversation conversation, String modelTier) {
        this.kind = 0;
        this.target = fragment;
        this.payload = reply;
        this.extra = conversation;
        this.tag = modelTier;
    }

    /** Self-test chat step: the fragment, the update counter, the text so far, the client. */
    public p_2(LuckgramFeaturesFragment fragment, int[] updates, StringBuilder text, AiClient client, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.payload = updates;
        this.extra = text;
        this.tag = client;
    }

    /** Translation: source tag, target language, the text, the callback, an unused flag, kind 12. */
    public p_2(String source, String targetLanguage, String text, TranslateCallback callback, boolean flag, int kind) {
        this.kind = kind;
        this.target = callback;
        this.payload = text;
        this.extra = targetLanguage;
        this.tag = source;
    }

    /** Kind 12: the translation reply. */
    @Override
    public void onResult(Object result) {
        TranslateCallback callback = (TranslateCallback) target;
        NameValue reply = (NameValue) result;
        String translated = reply == null ? null : reply.name;
        if (translated == null || translated.trim().isEmpty()) {
            callback.onResult(null, new LuckgramAiError("empty_result", 0));
            return;
        }
        TranslationManager.storeTranslation((String) payload, (String) extra, translated, reply.value);
        callback.onResult(translated, null);
    }

    @Override
    public void onDelta(String textPart) {
        switch (kind) {
            case 6: {
                ((int[]) payload)[0]++;
                StringBuilder text = (StringBuilder) extra;
                text.setLength(0);
                text.append(textPart);
                return;
            }
            default: {
                AiChatFragment fragment = (AiChatFragment) target;
                ChatMessage reply = (ChatMessage) payload;
                if (textPart == null || textPart.isEmpty()) {
                    return;
                }
                // The stream hands over the whole reply so far, as to the other AI listeners.
                reply.text = textPart;
                fragment.refreshMessageItem(reply);
                if (fragment.messageList != null && !fragment.messageList.canScrollVertically(1)) {
                    fragment.scrollToBottom();
                }
                return;
            }
        }
    }

    @Override
    public void onDone(String fullText) {
        switch (kind) {
            case 6: {
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("OK (" + ((int[]) payload)[0] + " updates): " + (fullText != null ? fullText : extra));
                LuckgramFeaturesFragment.runTranscribeTest(fragment);
                return;
            }
            default: {
                ChatMessage reply = (ChatMessage) payload;
                // The full text wins over the collected deltas.
                if (fullText != null) {
                    reply.text = fullText;
                }
                ((AiChatFragment) target).finishReply((Conversation) extra, reply, null);
                return;
            }
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 12:
                ((TranslateCallback) target).onResult(null, error != null ? error : new LuckgramAiError("upstream_unavailable", 0));
                return;
            case 6: {
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("FAIL: " + error);
                LuckgramFeaturesFragment.runTranscribeTest(fragment);
                return;
            }
            default:
                ((AiChatFragment) target).finishReply((Conversation) extra, (ChatMessage) payload, error);
                return;
        }
    }
}
