/*
 * Starts a media pick or capture intent for ComposePostFragment, chosen by kind: 0 picks images, 1
 * takes a photo, 2 picks a video, 3 records a video, and any other kind drops the attached video.
 * Each intent uses its own request code, 20851 to 20854, so the activity results can be told
 * apart. The pickers fall back to GET_CONTENT when OPEN_DOCUMENT fails. The capture branches log
 * the failure and show a localized bulletin instead.
 */
package app.square;

import android.content.Intent;

import app.bitstream.LocalizedStrings;

import org.telegram.messenger.FileLog;

public final class MediaPickerTask implements Runnable {
    public final ComposePostFragment fragment;
    public final int kind;

    public MediaPickerTask(ComposePostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ComposePostFragment fragment = this.fragment;

                // OPEN_DOCUMENT with CATEGORY_OPENABLE returns content URIs that can be opened as
                // streams, and ALLOW_MULTIPLE lets the user select several images at once.
                try {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    fragment.startActivityForResult(intent, 20851);
                    return;
                } catch (Exception e) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    fragment.startActivityForResult(intent, 20851);
                }
                break;
            }
            case 1: {
                ComposePostFragment fragment = this.fragment;

                try {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                    // The camera writes the photo to the URI from createCaptureUri with a .jpg
                    // suffix, passed under the standard output extra.
                    intent.putExtra("output", fragment.createCaptureUri(".jpg"));
                    // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus
                    // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the camera app may write to that
                    // URI.
                    intent.addFlags(3);
                    fragment.startActivityForResult(intent, 20853);
                } catch (Exception e) {
                    FileLog.e(e);
                    LocalizedStrings strings = fragment.localeHelper;

                    String msg = strings.chinese ? "有图片无法处理，请换一张试试" : "One of the photos couldn't be processed. Please try another.";

                    SquareHelper.bulletinFor(fragment).t(msg, null).j();
                }
                break;
            }
            case 2: {
                ComposePostFragment fragment = this.fragment;

                try {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("video/*");

                    // Video picking has no ALLOW_MULTIPLE extra, so only one file is requested,
                    // unlike the image picker.
                    fragment.startActivityForResult(intent, 20852);
                } catch (Exception e) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("video/*");
                    fragment.startActivityForResult(intent, 20852);
                }
                break;
            }

            case 3: {
                ComposePostFragment fragment = this.fragment;

                try {
                    Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                    intent.putExtra("output", fragment.createCaptureUri(".mp4"));
                    // The recording limit comes from SquareHelper.maxVideoSeconds, narrowed to an
                    // int number of seconds.
                    intent.putExtra("android.intent.extra.durationLimit", (int) SquareHelper.maxVideoSeconds());

                    // A videoQuality of 1 requests high quality from the camera; 0 would request
                    // low quality.
                    intent.putExtra("android.intent.extra.videoQuality", 1);
                    intent.addFlags(3);
                    fragment.startActivityForResult(intent, 20854);
                } catch (Exception e) {
                    FileLog.e(e);
                    LocalizedStrings strings = fragment.localeHelper;

                    String msg = strings.chinese ? "视频无法处理，请换一段试试" : "The video couldn't be processed. Please try another.";

                    SquareHelper.bulletinFor(fragment).t(msg, null).j();
                }
                break;
            }

            default: {
                ComposePostFragment post = this.fragment;
                // The attachment is kept while a post is being sent or uploaded, so it is released
                // only when both flags are false.
                if (!post.posting && !post.uploading) {
                    post.videoHolder.release();

                    // Nulling the field after release means no attachment, and refreshFooter then
                    // redraws the footer to match.
                    post.videoHolder = null;
                    post.refreshFooter();
                }
                break;
            }
        }
    }
}
