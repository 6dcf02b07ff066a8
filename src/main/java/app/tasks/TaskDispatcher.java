package app.tasks;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.nearby.NearbyFragment;
import app.nearby.NearbyReminders;

/**
 * Request results selected by kind. Kind 6: the People Nearby card was deleted (visibility off).
 * The local state was already cleared before the request; an error is shown.
 */
public final class TaskDispatcher implements AiResultCallback {
    public final Object target;
    public final int kind;

    public TaskDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        NearbyFragment fragment = (NearbyFragment) target;
        fragment.updating = false;
        fragment.updateRows();
    }

    @Override
    public void onError2(LuckgramAiError error) {
        NearbyFragment fragment = (NearbyFragment) target;
        fragment.updating = false;
        NearbyReminders.cancelOnUnlinked(error);
        NearbyFragment.showError(fragment, error);
        fragment.updateRows();
    }
}
