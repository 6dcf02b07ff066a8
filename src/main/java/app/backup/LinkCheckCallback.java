/*
 * Passes on a link-check result: when linked is true the stored action runs; otherwise
 * errorHandler.onError2 receives a LuckgramAiError built from "not_linked" and 0.
 */
package app.backup;

import app.ai3.LuckgramAiError;
import app.ai3.AiResultCallback;

import app.dispatch2.LinkResultCallback;

public final class LinkCheckCallback implements LinkResultCallback {

    public final AiResultCallback errorHandler;
    public final Runnable action;

    public LinkCheckCallback(Runnable action, AiResultCallback callback) {
        this.action = action;
        this.errorHandler = callback;
    }

    @Override
    public final void onResult(boolean linked) {

        if (linked) {
            action.run();
        } else {
            errorHandler.onError2(new LuckgramAiError("not_linked", 0));
        }
    }
}
