package app.tasks;

import app.translate2.TranslationManager;

/**
 * Runnable selected by kind. Kind 2 writes the AI translation cache to
 * luckgram_translate_cache.json (queued by translate2.TranslationManager.storeTranslation). Kinds 8
 * and 9 mark an image translation screen opened after its loading dialog (as the screen's
 * loadingDialog and its sheet's action); running them does nothing.
 */
public final class DelayedAction implements Runnable {
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Cleared first, so a store during the write queues another sync.
                synchronized (TranslationManager.class) {
                    TranslationManager.syncScheduled = false;
                }
                TranslationManager.getCache().saveTo("luckgram_translate_cache.json");
                break;
            }
            default:
                break;
        }
    }
}
