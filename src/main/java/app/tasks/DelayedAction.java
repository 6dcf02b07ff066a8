package app.tasks;

import app.translate2.TranslationManager;

import org.telegram.ui.o31;

/**
 * Kind 2 writes the AI translation cache to luckgram_translate_cache.json (queued by
 * translate2.TranslationManager.storeTranslation).
 */
public final class DelayedAction implements Runnable {
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
            default: {
                // Cleared first, so a store during the write queues another sync.
                synchronized (TranslationManager.class) {
                    TranslationManager.syncScheduled = false;
                }
                o31.writeFile("luckgram_translate_cache.json", TranslationManager.getCache().toJson());
                break;
            }
        }
    }
}
