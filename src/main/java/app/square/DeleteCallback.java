/*
 * Handles the result of the delete-post request. An error goes to SquareHelper.handleError. A
 * success shows a bulletin worded by strings.chinese, adds the post's id to
 * SquareFeedFragment.pendingAddKeys and then runs the supplied callback.
 */
package app.square;

import org.json.JSONObject;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.LuckgramAiError;
import app.ai3.AiResultCallback;
import app.bitstream.LocalizedStrings;

/** Delete-post API callback; shows a bulletin and runs the callback on success. */
public final class DeleteCallback implements AiResultCallback {
    public final BaseFragment fragment;
    public final LocalizedStrings strings;
    public final PreviewEntry item;
    public final Runnable callback;

    public DeleteCallback(BaseFragment fragment, LocalizedStrings strings, PreviewEntry item, Runnable callback) {
        this.fragment = fragment;
        this.strings = strings;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        SquareHelper.handleError(fragment, error);
    }

    @Override
    public final void onResult(Object response) {
        // The cast throws ClassCastException if the response is not a JSONObject, and then none of
        // the steps below run.
        JSONObject obj = (JSONObject) response;
        SquareHelper.bulletinFor(fragment)
                .R(R.raw.done, 36, strings.chinese ? "已删除" : "Deleted").j();

        // Record the deleted post's key in the feed's shared set.
        SquareFeedFragment.pendingAddKeys.add(item.id);

        // The callback runs last, after the bulletin and the set update, so it already sees the id
        // in the shared set.
        callback.run();
    }
}
