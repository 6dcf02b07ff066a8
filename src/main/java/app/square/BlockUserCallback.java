/*
 * Handles the server reply to a block-user request. Errors go to SquareHelper.handleError. On
 * success it shows a localized done bulletin, queues the blocked user's id in
 * SquareFeedFragment.pendingRemoveKeys and then runs the caller's onDone.
 */
package app.square;

import org.json.JSONObject;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.bitstream.LocalizedStrings;
import app.model.FeedUser;

public final class BlockUserCallback implements AiResultCallback {
    public final BaseFragment fragment;
    public final LocalizedStrings strings;
    public final FeedUser userInfo;
    public final Runnable onDone;

    public BlockUserCallback(BaseFragment fragment, LocalizedStrings strings, FeedUser userInfo,
                             Runnable onDone) {
        this.fragment = fragment;
        this.strings = strings;
        this.userInfo = userInfo;
        this.onDone = onDone;
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        SquareHelper.handleError(fragment, error);
    }

    @Override
    public final void onResult(Object result) {
        JSONObject json = (JSONObject) result;

        String msg;
        // Only LocalizedStrings.chinese picks the text; every other locale gets the English
        // message.
        if (strings.chinese) {
            msg = "已拉黑";
        } else {
            msg = "Blocked";
        }
        SquareHelper.bulletinFor(fragment).R(R.raw.done, 36, msg).j();
        // The id is queued in pendingRemoveKeys before onDone runs,
        // so onDone already sees it.
        SquareFeedFragment.pendingRemoveKeys.add(userInfo.id);

        // onDone runs last, after the bulletin is shown and the id is queued.
        onDone.run();
    }
}
