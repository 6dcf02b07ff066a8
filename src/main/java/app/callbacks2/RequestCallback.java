package app.callbacks2;

import app.ai3.LuckgramAiError;
import app.translate.TranslationUpdater;
import app.velvavio.TranslateRetry;
import app.velvavio.TranslationBatch;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.fz;

/**
 * UI-thread tasks selected by kind. Kind 17: the 8 s timeout of a messenger translation request;
 * when the server has not answered yet it cancels the request and hands the text to the app's AI
 * service. Kind 19: the server's answer to one batch of an image translation; the translations go
 * to the batch (and the cache), and on failure the texts go to the AI service one by one. done is
 * shared by the answer and the timeout, so only one of the two goes on.
 */
public final class RequestCallback implements Runnable, org.telegram.tgnet.RequestDelegate {
    public final int kind;
    public final boolean[] done;
    public ConnectionsManager connectionsManager;
    public int[] requestId;
    public String feature;
    public String text;
    public final String language;
    public TranslationUpdater updater;
    public Runnable timeout;
    public Object response;
    public ArrayList texts;
    public TranslationBatch batch;
    public TLRPC.TL_error error;

    public RequestCallback(boolean[] done, ConnectionsManager connectionsManager, int[] requestId, String feature, String text, String language, TranslationUpdater updater, int kind) {
        this.kind = kind;
        this.done = done;
        this.connectionsManager = connectionsManager;
        this.requestId = requestId;
        this.feature = feature;
        this.text = text;
        this.language = language;
        this.updater = updater;
    }

    /** Kind 0: the answer to a gift code apply request (ClickDispatcher 20). */
    public Object onAnswer;
    public Object onError;

    public RequestCallback(Object onAnswer, Object onError, int kind) {
        this.kind = kind;
        this.done = new boolean[1];
        this.language = null;
        this.onAnswer = onAnswer;
        this.onError = onError;
    }

    /** Kind 0: on the UI thread, the answer goes to the first callback, an error to the second. */
    @Override
    public void run(org.telegram.tgnet.TLObject answer, TLRPC.TL_error requestError) {
        AndroidUtilities.runOnUIThread(() -> {
            if (requestError == null) {
                ((app.giftcode.GiftCodeCallback) onAnswer).run(answer);
            } else {
                ((app.giftcode.GiftCodeCallback) onError).run(requestError);
            }
        });
    }

    public RequestCallback(boolean[] done, Runnable timeout, Object response, ArrayList texts, String language, TranslationBatch batch, TLRPC.TL_error error, int kind) {
        this.kind = kind;
        this.done = done;
        this.timeout = timeout;
        this.response = response;
        this.texts = texts;
        this.language = language;
        this.batch = batch;
        this.error = error;
    }

    @Override
    public final void run() {
        if (kind == 19) {
            onBatchAnswer();
            return;
        }
        if (done[0]) {
            return;
        }
        done[0] = true;
        try {
            connectionsManager.cancelRequest(requestId[0], true);
        } catch (Throwable e) {
            FileLog.e(e);
        }
        app.translate2.TranslationManager.fallbackOnError(feature, null, true);
        app.translate2.TranslationManager.translate(feature, text, language, new fz(updater, language, text, 14));
    }

    private void onBatchAnswer() {
        if (done[0]) {
            return;
        }
        done[0] = true;
        AndroidUtilities.cancelRunOnUIThread(timeout);
        if (response instanceof TLRPC.TL_messages_translateResult) {
            ArrayList<TLRPC.TL_textWithEntities> result = ((TLRPC.TL_messages_translateResult) response).result;
            ArrayList translations = new ArrayList();
            for (int i = 0; i < texts.size(); i++) {
                String translated = i < result.size() && result.get(i) != null ? result.get(i).text : null;
                if (translated != null && !translated.trim().isEmpty()) {
                    app.translate2.TranslationManager.storeTranslation((String) texts.get(i), language, translated, null);
                } else {
                    translated = null;
                }
                translations.add(translated);
            }
            batch.onPartComplete(translations, null);
            return;
        }
        app.translate2.TranslationManager.fallbackOnError("image", error, false);
        TranslateRetry.translateNext(texts, language, new ArrayList(), new LuckgramAiError[1], batch);
    }
}
