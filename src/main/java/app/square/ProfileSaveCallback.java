package app.square;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.EditTextBoldCursor;

import app.ai3.AiResultCallback;
import app.ai3.ApiError;
import app.media.VideoAttachment;
import app.telegram.dispatch.DispatchRunnable;

public final class ProfileSaveCallback implements AiResultCallback {
    public final ComposePostFragment fragment;

    public ProfileSaveCallback(ComposePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError2(ApiError error) {
        fragment.onPostFinished(error);
    }

    @Override
    public final void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        ComposePostFragment fragment = this.fragment;
        // posting is cleared first, so the screen no longer counts as sending.
        fragment.posting = false;

        // This flag is set before parsing, so it stays set even if parsing throws.
        SquareFeedFragment.refreshPending = true;
        FeedPost real = PostParser.parseFeedPost(json);
        // real.photo.a must be a non-null String. An empty value leaves squareId unchanged.
        if (!((String) real.photo.a).isEmpty()) {
            SquareHelper.squareId = (String) real.photo.a;
        }
        VideoAttachment video = fragment.videoHolder;
        // The video is released before the reference is dropped.
        if (video != null) {
            video.release();
            fragment.videoHolder = null;
        }
        EditTextBoldCursor editText = fragment.editText;
        if (editText != null) {
            // The keyboard is hidden before the fragment finishes.
            AndroidUtilities.hideKeyboard(editText);
        }
        fragment.finishFragment();
        // Runs 300 ms after finishFragment.
        AndroidUtilities.runOnUIThread(new DispatchRunnable(this, 24), 300L);
    }
}
