package org.telegram.ui;

import app.translate.TranslationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;

/**
 * Background tasks selected by kind. Kind 27 writes the received-message translation cache to
 * luckgram_translate_in.json (queued by TranslationManager.scheduleSave).
 * 19: the delayed Square event flush. 20: loads the Square profile (squareId) when linked.
 */
public final class o31 implements Runnable {
    public final int kind;

    public o31(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                // The delayed Square event flush.
                app.square.SquareFeeds.flushEvents(true);
                break;
            }
            case 20: {
                // Loads the Square profile once the device is linked, so squareId is known.
                if (Boolean.TRUE.equals(app.dispatch2.LinkManager.linked)) {
                    app.ai3.AiClient.getInstance().runInBackground("GET", "/v1/square/profile", null,
                            new app.colorpicker.CallbackPayload(null, null, false, 20));
                }
                break;
            }
            case 27: {
                // Cleared first, so a store during the write queues another save.
                synchronized (TranslationManager.class) {
                    TranslationManager.saveScheduled = false;
                }
                TranslationManager.loadCache().saveTo("luckgram_translate_in.json");
                break;
            }
            default:
                break;
        }
    }
}
