/*
 * Handles the server reply to publishing a post from ComposePostFragment. Errors go to the
 * fragment's onPostFinished. On success it clears posting, flags the square feed for refresh and
 * stores the author id as SquareHelper.squareId. It then releases any attached video, hides the
 * keyboard and closes the fragment. Last, it schedules a DispatchRunnable on the UI thread after
 * 300 ms.
 */
package app.square;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.EditTextBoldCursor;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.media.VideoAttachment;
import app.telegram.dispatch.DispatchRunnable;

public final class ProfileSaveCallback implements AiResultCallback {
    public final ComposePostFragment fragment;

    public ProfileSaveCallback(ComposePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        fragment.onPostFinished(error);
    }

    @Override
    public final void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        ComposePostFragment fragment = this.fragment;
        fragment.posting = false;

        SquareFeedFragment.refreshPending = true;
        PreviewEntry real = SquareFeeds.parseFeedPost(json);
        // real.author.id is never null (parseUser defaults it to ""). An empty value leaves squareId unchanged.
        if (!(real.author.id).isEmpty()) {
            SquareHelper.squareId = real.author.id;
        }
        VideoAttachment video = fragment.videoHolder;
        if (video != null) {
            // The video is released before finishFragment, and the field is nulled so nothing else
            // uses the released attachment.
            video.release();
            fragment.videoHolder = null;
        }
        EditTextBoldCursor editText = fragment.editText;
        if (editText != null) {
            // The keyboard is hidden while the edit text still exists, before the fragment closes.
            AndroidUtilities.hideKeyboard(editText);
        }
        fragment.finishFragment();
        // The delayed DispatchRunnable with kind 24 is given this callback, not the fragment.
        AndroidUtilities.runOnUIThread(new DispatchRunnable(this, 24), 300L);
    }
}
