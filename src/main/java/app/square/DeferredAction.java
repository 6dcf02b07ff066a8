/*
 * Runs an action only once a prerequisite holds, with the prerequisite chosen by kind. Kind 0
 * needs LinkManager.linked to be Boolean.TRUE; otherwise SquareHelper.connectAndRun is asked to
 * connect first. Every other kind needs SquareHelper.defaultConfig to be loaded; otherwise
 * /v1/square/profile is fetched in the background and the action is passed along in a
 * CallbackPayload.
 */
package app.square;

import app.ai3.AiClient;
import app.colorpicker.CallbackPayload;
import app.dispatch2.LinkManager;

import org.json.JSONObject;
import org.telegram.ui.ActionBar.BaseFragment;

public final class DeferredAction implements Runnable {
    public final Runnable action;
    public final BaseFragment fragment;
    public final int kind;

    public DeferredAction(Runnable action, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Object linked = LinkManager.linked;
                Runnable action = this.action;
                // Boolean.TRUE.equals treats a null or non-Boolean linked value as not linked, so
                // those cases go to connectAndRun.
                if (Boolean.TRUE.equals(linked)) {
                    action.run();
                    return;
                } else {
                    SquareHelper.connectAndRun(fragment, action);
                    return;
                }
            }
            default: {
                JSONObject defaultConfig = SquareHelper.defaultConfig;
                Runnable action = this.action;
                if (defaultConfig != null) {
                    action.run();
                } else {
                    // The action is handed to the CallbackPayload here rather than run, so nothing
                    // runs at this point.
                    AiClient.getInstance().runInBackground("GET", "/v1/square/profile", null,
                            new CallbackPayload(fragment, action, false, 25));
                }
                return;
            }
        }
    }
}
