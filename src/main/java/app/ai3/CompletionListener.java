package app.ai3;

import org.json.JSONObject;

import agents.AgentBrowserView;
import agents.AgentMarket;

/**
 * Merged AI reply callback; {@code kind} picks the role.
 * 9: the agent market's categories arrived; the category chips are rebuilt.
 * 30: the features screen's self-test transcription; the result is logged and the image step
 * follows.
 * 26: a Square video finished converting (ComposePostFragment gets the VideoAttachment, or the error).
 */
public final class CompletionListener implements AiResultCallback {
    public final int kind;
    public final Object target;

    public CompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Step 2b of the features screen's AI self-test: the transcription of the test audio. */
    public CompletionListener(LuckgramFeaturesFragment fragment, byte[] audio) {
        this(fragment, 30);
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 30: {
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("OK: " + result);
                fragment.runImageTest();
                return;
            }
            case 26: {
                // The Square video finished converting: it becomes the post's video.
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                fragment.videoTask = null;
                fragment.uploading = false;
                fragment.processingVideo = false;
                fragment.uploadProgress = -1f;
                fragment.videoHolder = (app.media.VideoAttachment) result;
                fragment.refreshFooter();
                return;
            }
            case 9: {
                AgentBrowserView view = (AgentBrowserView) target;
                view.categoryRequest = null;
                view.categories = AgentMarket.parseCategories((JSONObject) result);
                view.updateCategoryChips();
                return;
            }
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 30: {
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("FAIL: " + error);
                fragment.runImageTest();
                return;
            }
            case 26: {
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                fragment.videoTask = null;
                fragment.uploading = false;
                fragment.processingVideo = false;
                fragment.uploadProgress = -1f;
                fragment.refreshFooter();
                app.square.SquareHelper.bulletinFor(fragment).t(app.square.SquareHelper.errorMessage(error), null).j();
                return;
            }
            case 9:
                // The cached categories stay shown.
                ((AgentBrowserView) target).categoryRequest = null;
                return;
        }
    }
}
