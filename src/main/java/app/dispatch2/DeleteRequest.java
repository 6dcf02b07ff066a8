package app.dispatch2;

import ai.summary.ChatSummarizer;
import ai.summary.SummaryListener;
import app.ai3.AiStreamListener;
import app.ai3.LuckgramAiError;

/**
 * Merged AI callback; {@code kind} picks the role.
 * 26: one summary request of ChatSummarizer: the full reply goes to the SummaryListener, unless
 * the summarizer was cancelled meanwhile.
 * 21: the upload slots of a Square post's photos (the photos are uploaded, then the post is sent).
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

    /**
     * A holder (kind 23: a Square video copied to a local file, with its VideoInfo as payload);
     * the flag is not kept.
     */
    public DeleteRequest(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 28:
                // Unblock of target (the blocked id): the result goes to the UnblockCallback.
                ((app.ai3.AiResultCallback) payload).onResult(result);
                return;
            case 21: {
                // Square compose: the signed upload slots for the selected photos arrived. Each
                // photo's JPEG is PUT to its slot on the background executor, then the post is
                // sent with the slot keys; any failure ends the post with an error.
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                String text = (String) payload;
                java.util.ArrayList<app.square.PreviewLink> uploads = app.square.SquareFeeds.parseUploads((org.json.JSONObject) result);
                java.util.ArrayList<app.square.BitmapData> media = new java.util.ArrayList<>(fragment.selectedMedia);
                if (uploads.size() < media.size()) {
                    fragment.onPostFinished(new LuckgramAiError("invalid_response", 0));
                    return;
                }
                app.ai3.CancelHandle handle = new app.ai3.CancelHandle();
                fragment.pendingRequest = handle;
                app.ai3.AiClient.getInstance().executor.execute(() -> {
                    java.util.ArrayList<String> keys = new java.util.ArrayList<>();
                    LuckgramAiError failure = null;
                    try {
                        for (int i = 0; i < media.size(); i++) {
                            app.square.PreviewLink upload = uploads.get(i);
                            int status = app.ai3.AiClient.getInstance().putUpload(handle, upload.url, "image/jpeg", media.get(i).bytes);
                            if (status < 200 || status >= 300) {
                                failure = new LuckgramAiError("network_error", status);
                                break;
                            }
                            keys.add(upload.key);
                        }
                    } catch (Exception e) {
                        failure = new LuckgramAiError(handle.cancelled ? "cancelled" : "network_error", 0);
                    }
                    LuckgramAiError error = failure;
                    org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
                        if (error != null) {
                            fragment.onPostFinished(error);
                        } else {
                            fragment.submitPost(text, keys, null);
                        }
                    });
                });
                return;
            }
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
            case 28:
                // An id that is no longer blocked (404 / not_found) counts as unblocked.
                if (error != null && (error.httpStatus == 404 || "not_found".equals(error.code))) {
                    ((app.ai3.AiResultCallback) payload).onResult(null);
                } else {
                    ((app.ai3.AiResultCallback) payload).onError2(error);
                }
                return;
            case 21:
                ((app.square.ComposePostFragment) target).onPostFinished(error);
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
