package app.dispatch2;

import ai.summary.ChatSummarizer;
import ai.summary.SummaryListener;
import app.ai3.AiStreamListener;
import app.ai3.LuckgramAiError;

/**
 * Merged AI callback; {@code kind} picks the role.
 * 0: the Pro screen's plans (GET /v1/billing/plans): parsed into ProFragment.plan, then the
 * payment check (payload, a LinkFragmentTask) runs, or the list is rebuilt.
 * 26: one summary request of ChatSummarizer: the full reply goes to the SummaryListener, unless
 * the summarizer was cancelled meanwhile.
 * 21: the upload slots of a Square photo post (POST /v1/square/uploads): each photo of the
 * ComposePostFragment (target) is PUT to its slot on the background executor, then the post is
 * sent with the keys and the text (payload). Any failure ends the post with an error.
 * 23: holds a Square video copied to a local file (target) and its VideoInfo (payload).
 * 28: an unblock (DELETE /v1/blocks/{id}); the answer goes on to the UnblockCallback (payload),
 * a 404 counting as done.
 */
public final class DeleteRequest implements AiStreamListener, app.ai3.AiResultCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeleteRequest(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** Kind 23: set once the "video too long" question was answered (keep or cancel). */
    public boolean flag;

    /**
     * A holder (kind 23: a Square video copied to a local file, with its VideoInfo as payload).
     */
    public DeleteRequest(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                ProFragment fragment = (ProFragment) target;
                fragment.plansRequest = null;
                fragment.plan = ProtocolParser.parseProStatus((org.json.JSONObject) result);
                if (payload != null) {
                    ((Runnable) payload).run();
                } else {
                    fragment.refreshList();
                }
                return;
            }
            case 21: {
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                java.util.ArrayList<app.square.PreviewLink> slots = app.square.SquareFeeds.parseUploads((org.json.JSONObject) result);
                java.util.ArrayList<app.square.BitmapData> photos = new java.util.ArrayList<>(fragment.selectedMedia);
                if (slots.size() != photos.size()) {
                    fragment.onPostFinished(new LuckgramAiError("invalid_response", 0));
                    return;
                }
                app.ai3.CancelHandle handle = new app.ai3.CancelHandle();
                fragment.pendingRequest = handle;
                app.ai3.AiClient.getInstance().executor.execute(() -> {
                    LuckgramAiError failure = null;
                    java.util.ArrayList<String> keys = new java.util.ArrayList<>();
                    try {
                        for (int i = 0; i < slots.size() && failure == null; i++) {
                            int status = app.ai3.AiClient.getInstance().putUpload(handle, slots.get(i).url, "image/jpeg", photos.get(i).bytes);
                            if (status < 200 || status >= 300) {
                                failure = new LuckgramAiError("network_error", status);
                            }
                            keys.add(slots.get(i).key);
                        }
                    } catch (Exception e) {
                        failure = new LuckgramAiError(handle.cancelled ? "cancelled" : "network_error", 0);
                    }
                    LuckgramAiError error = failure;
                    org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
                        if (error != null) {
                            fragment.onPostFinished(error);
                        } else {
                            fragment.submitPost((String) payload, keys, null);
                        }
                    });
                });
                return;
            }
            case 28:
                // Unblock of target (the blocked id): the result goes to the UnblockCallback.
                ((app.ai3.AiResultCallback) payload).onResult(result);
                return;
        }
    }

    @Override
    public void onDelta(String textPart) {
    }

    @Override
    public void onDone(String fullText) {
        switch (kind) {
            case 26:
                if (((ChatSummarizer) target).cancelled) {
                    return;
                }
                ((SummaryListener) payload).onResult(fullText == null ? "" : fullText.trim());
                return;
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 0: {
                ProFragment fragment = (ProFragment) target;
                fragment.plansRequest = null;
                fragment.showIntro = false;
                fragment.refreshList();
                ProFragment.showLinkError(fragment, error);
                return;
            }
            case 21:
                ((app.square.ComposePostFragment) target).onPostFinished(error);
                return;
            case 28:
                // An id that is no longer blocked (404 / not_found) counts as unblocked.
                if (error != null && (error.httpStatus == 404 || "not_found".equals(error.code))) {
                    ((app.ai3.AiResultCallback) payload).onResult(null);
                } else {
                    ((app.ai3.AiResultCallback) payload).onError2(error);
                }
                return;
            case 26:
                if (((ChatSummarizer) target).cancelled) {
                    return;
                }
                ((SummaryListener) payload).onError(error);
                return;
        }
    }
}
