package app.square;

import android.view.View;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import tasks.ActionRunnable;

/**
 * UI-thread callback for saving the profile: stores the returned config and
 * closes the editor. When the reply carries no display name, the submitted
 * JSON is stored instead.
 */
public final class PostSubmitCallback implements AiResultCallback {
    public final SquareProfileEditFragment owner;
    public final JSONObject fallbackJson;

    public PostSubmitCallback(SquareProfileEditFragment owner, JSONObject fallbackJson) {
        this.owner = owner;
        this.fallbackJson = fallbackJson;
    }

    @Override
    public final void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        owner.saving = false;
        // ok is true when display_name is missing or empty, and then the submitted JSON is stored
        // instead of the reply.
        boolean ok = json.optString("display_name", "").isEmpty();
        SquareHelper.setConfig(ok ? fallbackJson : json);
        AndroidUtilities.hideKeyboard(owner.nameField);
        owner.finishFragment();
        // Runs 300 ms after the fragment is asked to finish.
        AndroidUtilities.runOnUIThread(new ActionRunnable(this, 27), 300);
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        owner.saving = false;
        View doneItem = owner.doneItem;
        // Re-enabled so the save can be tried again.
        if (doneItem != null) {
            doneItem.setEnabled(true);
        }
        SquareHelper.handleError(owner, error);
    }
}
