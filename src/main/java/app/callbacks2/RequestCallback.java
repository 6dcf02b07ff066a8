package app.callbacks2;

import app.translate.TranslationUpdater;

import org.telegram.messenger.FileLog;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.Components.fz;

/**
 * Kind 17: the 8 s timeout of a messenger translation request. Runs on the UI thread; when the
 * server has not answered yet it cancels the request and hands the text to the app's AI service.
 * done is shared with the response callback, so only one of the two goes on.
 */
public final class RequestCallback implements Runnable {
    public final int kind;
    public final boolean[] done;
    public final ConnectionsManager connectionsManager;
    public final int[] requestId;
    public final String feature;
    public final String text;
    public final String language;
    public final TranslationUpdater updater;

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

    @Override
    public final void run() {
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
}
