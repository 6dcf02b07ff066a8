package app.ai3;

import org.json.JSONObject;

import agents.AgentBrowserView;
import agents.AgentMarket;

/**
 * Merged AI reply callback; {@code kind} picks the role.
 * 9: the agent market's categories arrived; the category chips are rebuilt.
 * 30: the features screen's self-test transcription; the result is logged and the image step
 * follows.
 * 2: a device link was started (LinkAccountFragment gets the ticket and opens the bot).
 * 27: the Square profile arrived (GET /v1/square/profile): Square opens with it.
 * 26: the video picked for a Square post was converted (org.telegram.ui.ia0): it joins the post.
 */
public final class CompletionListener implements AiResultCallback, org.telegram.ui.w9_2 {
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

    /** Kind 17: the QR scanner opened by a web app read a code; the page gets its text. */
    @Override
    public void K(String text) {
        if (kind == 17) {
            JSONObject data = new JSONObject();
            try {
                data.put("data", text);
            } catch (Exception ignored) {
            }
            ((org.telegram.ui.web.WebViewContainer) target).notifyEvent(null, "qr_text_received", data);
        }
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 26: {
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                fragment.videoHolder = (app.media.VideoAttachment) result;
                fragment.uploading = fragment.processingVideo = false;
                fragment.uploadProgress = -1f;
                fragment.refreshFooter();
                return;
            }
            case 2: {
                ((app.link.LinkScreen) target).onLinkStarted(app.dispatch2.ProtocolParser.parseLinkTicket((JSONObject) result), null);
                return;
            }
            case 27: {
                org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
                    app.square.SquareHelper.setConfig((JSONObject) result);
                    app.square.SquareHelper.presentSquare((org.telegram.ui.ActionBar.BaseFragment) target, (JSONObject) result, null);
                });
                return;
            }
            case 30: {
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("OK: " + result);
                fragment.runImageTest();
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
            case 26: {
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                fragment.uploading = fragment.processingVideo = false;
                fragment.uploadProgress = -1f;
                fragment.refreshFooter();
                app.square.SquareHelper.handleError(fragment, error);
                return;
            }
            case 2:
                ((app.link.LinkScreen) target).onLinkStarted(null, error);
                return;
            case 27: {
                org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
                    org.telegram.ui.ActionBar.BaseFragment fragment = (org.telegram.ui.ActionBar.BaseFragment) target;
                    // No profile yet: Square opens on its profile setup.
                    if (app.square.SquareHelper.isNotFound(error)) {
                        app.square.SquareHelper.presentSquare(fragment, null, null);
                    } else {
                        app.square.SquareHelper.handleError(fragment, error);
                    }
                });
                return;
            }
            case 30: {
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("FAIL: " + error);
                fragment.runImageTest();
                return;
            }
            case 9:
                // The cached categories stay shown.
                ((AgentBrowserView) target).categoryRequest = null;
                return;
        }
    }
}
