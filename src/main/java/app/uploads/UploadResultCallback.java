/*
 * One instance handles two server answers in turn, and whether videoSlot is set tells them apart,
 * so the video slot answer must arrive before the cover slot answer. fragment.pendingRequest is
 * replaced at each stage with whatever is now in flight: the cover slot request, then a
 * CancelHandle for the uploads. The file read and both PUTs run on the AiClient executor. Their
 * outcome returns through runOnUIThread, where the fragment either gets an error or receives the
 * two keys.
 */
package app.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;

import app.ai3.AiClient;
import app.ai3.AiResultCallback;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.media.VideoAttachment;
import app.square.ComposePostFragment;
import app.square.PreviewLink;
import app.square.SquareFeeds;

/**
 * Upload of a Square video post. The first answer gives the slot of the video; a slot for the
 * cover JPEG is asked for next. With both, the video file and the cover are PUT on the background
 * executor and the post is sent with the two keys. Any failure ends the post with an error.
 */
public final class UploadResultCallback implements AiResultCallback {
    public final ComposePostFragment fragment;
    /**
     * Used only as the upload metadata of the cover slot request, sent with "image/jpeg".
     */
    public final ArrayList<Long> thumbnailSizes;
    public final String text;
    /**
     * Null until the first answer arrives; once set, the next onResult is treated as the cover
     * slot answer.
     */
    public PreviewLink videoSlot;

    public UploadResultCallback(ComposePostFragment fragment, ArrayList<Long> thumbnailSizes, String text) {
        this.fragment = fragment;
        this.thumbnailSizes = thumbnailSizes;
        this.text = text;
    }

    @Override
    public void onResult(Object result) {
        // Each stage uses only the first parsed slot. An empty list ends the post as
        // invalid_response at either stage.
        ArrayList<PreviewLink> slots = SquareFeeds.parseUploads((JSONObject) result);
        if (slots.isEmpty()) {
            fragment.onPostFinished(new LuckgramAiError("invalid_response", 0));
            return;
        }
        if (videoSlot == null) {
            videoSlot = slots.get(0);
            try {
                // Passing this again sends the cover slot answer back into onResult with videoSlot
                // now set.
                fragment.pendingRequest = AiClient.getInstance().runInBackground("POST", "/v1/square/uploads",
                        SquareFeeds.buildUploadMeta("image/jpeg", thumbnailSizes), this);
            } catch (Exception e) {
                FileLog.e(e);
                fragment.onPostFinished(new LuckgramAiError("invalid_request", 0));
            }
            return;
        }
        PreviewLink coverSlot = slots.get(0);
        // A null videoHolder at this point ends the post as cancelled rather than uploading.
        VideoAttachment video = fragment.videoHolder;
        if (video == null) {
            fragment.onPostFinished(new LuckgramAiError("cancelled", 0));
            return;
        }
        File file = (File) video.payload;
        byte[] cover = (byte[]) video.thumbnailBytes;
        PreviewLink videoUpload = videoSlot;
        // The handle is stored before the work starts and is given to both putUpload calls. Its
        // cancelled flag picks the error kind in the catch below.
        CancelHandle handle = new CancelHandle();
        fragment.pendingRequest = handle;
        AiClient.getInstance().executor.execute(() -> {
            LuckgramAiError failure = null;
            try {
                byte[] bytes = new byte[(int) file.length()];
                try (InputStream in = new FileInputStream(file)) {
                    int offset = 0;
                    // A read may return fewer bytes than asked, so reading continues at offset
                    // until the buffer is full or the stream ends.
                    while (offset < bytes.length) {
                        int read = in.read(bytes, offset, bytes.length - offset);
                        if (read <= 0) {
                            break;
                        }
                        offset += read;
                    }
                }
                // The cover is PUT only after a 2xx answer for the video. For example, a 403 on
                // the video skips the cover and ends as network_error with status 403.
                int status = AiClient.getInstance().putUpload(handle, videoUpload.url, "video/mp4", bytes);
                if (status >= 200 && status < 300) {
                    status = AiClient.getInstance().putUpload(handle, coverSlot.url, "image/jpeg", cover);
                }
                if (status < 200 || status >= 300) {
                    failure = new LuckgramAiError("network_error", status);
                }
            } catch (Exception | OutOfMemoryError e) {
                // Any exception or OutOfMemoryError carries status 0 and is reported as cancelled
                // only when the handle was cancelled.
                failure = new LuckgramAiError(handle.cancelled ? "cancelled" : "network_error", 0);
            }
            LuckgramAiError error = failure;
            AndroidUtilities.runOnUIThread(() -> {
                if (error != null) {
                    fragment.onPostFinished(error);
                } else {
                    // The keys go to submitPost in a fixed order: video first, then cover.
                    ArrayList<String> keys = new ArrayList<>();
                    keys.add(videoUpload.key);
                    keys.add(coverSlot.key);
                    fragment.submitPost(text, null, keys);
                }
            });
        });
    }

    @Override
    public void onError2(LuckgramAiError error) {
        // An error from either slot request ends the post with that error unchanged.
        fragment.onPostFinished(error);
    }
}
