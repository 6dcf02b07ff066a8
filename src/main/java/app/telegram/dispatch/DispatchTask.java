/*
 * Runs one small step chosen by the integer kind, using the two captured objects cast to the types
 * that step expects. The steps cover applying updates, showing copy and error bulletins, removing
 * spans from reaction text, finishing Square image, video, post and comment uploads, copying and
 * deleting live-story messages, opening the story creator from a story, and applying story search
 * and album responses. Some steps queue more work on the UI thread: kind 13 queues a new
 * DispatchTask of kind 11 with its result. Kind 28 calls updateStoryAlbums, and any kind outside 0
 * to 28 runs the argument callback with the target.
 */
package app.telegram.dispatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheetDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Cells.ActionCell;
import org.telegram.ui.Cells.ReactionCell;
import org.telegram.ui.Cells.TextDescriptionCell;
import org.telegram.ui.Cells.TextValueHolder;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.CheckBoxRound;
import org.telegram.ui.Components.SegmentedCellView;
import org.telegram.ui.Components.SpanRemoveTarget;
import org.telegram.ui.Components.StoryHostListener;
import org.telegram.ui.ClassRegistry;
import org.telegram.ui.FrozenAccountAlert;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.VideoResultRunnable;
import org.telegram.ui.Wallet.MessageDeleteListener;
import org.telegram.ui.Wallet.TaggedCallback;

import app.ai3.AiClient;
import app.ai3.LuckgramAiError;
import app.article.ProceedClickListener;
import app.backup.ToggleClickListener;
import app.bitstream.CacheKeyBuilder;
import app.bitstream.LocalizedStrings;
import app.callbacks2.DismissListener;
import app.chats.ChatListCache;
import app.dialogs.ConfirmCallback;
import app.dispatch2.DeleteRequest;
import app.player.PlayerHolder;
import app.reactions.BoostsRequiredDialog;
import app.reactions.ReactionButton;
import app.reactions.ReactionCellHost;
import app.reactions.ReactionEditView;
import app.reactions.ReactionInputHost;
import app.reactions.ReactionSpanTarget;
import app.reactions.SearchEditText;
import app.reactions.SegmentedView;
import app.zendevex.VideoInfo;
import app.square.BitmapData;
import app.square.CommentPostCallback;
import app.square.ComposePostFragment;
import app.square.PostUploadListener;
import app.square.PreviewEntry;
import app.square.SquareFeeds;
import app.square.SquareHelper;
import app.square.SquarePostFragment;
import app.square.TempFileFactory;
import app.square.VideoItem;
import app.stories.ChatActivityView;
import app.stories.ColorResources;
import app.stories.DeleteOptionsModel;
import app.stories.GenericCallbackTask;
import app.stories.GroupCallHolder;
import app.stories.GroupCallState;
import app.stories.LiveMessagesView;
import app.stories.MediaController2;
import app.stories.MessageInfo;
import app.stories.MessageText;
import app.stories.ParticipantTask;
import app.stories.ScrollRunnable;
import app.stories.StoryAlbumMapper;
import app.stories.StoryAlbumsState;
import app.stories.StoryFoundCallback;
import app.stories.StoryFoundState;
import app.stories.UsernameEditor;
import app.stories.UsernameTask;
import app.stories.VideoPlayerHolder;
import app.storycreator.CreatorTask;
import app.storycreator.ProceedButton;
import app.storycreator.StoryCreatorSheet;
import app.storycreator.StoryEntryRegistry;
import app.storycreator.StoryOverlayView;
import app.storycreator.StoryTransitionInfo;
import app.storycreator.VideoStoryRequest;
import app.ui.extras.ReportRequest;
import app.uploads.UploadResultCallback;
import app.util.ViewLayoutParams;
import app.views.ViewFactory;

// Runnable that performs one of several small tasks, chosen by kind, on the two captured objects.
public final class DispatchTask implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    // First captured object.
    public final Object target;
    // Second captured object.
    public final Object argument;

    /**
     * Stores the three values as given. Nothing checks that target and argument match the kind, so
     * a mismatched pair shows up only later, as a ClassCastException when run() casts them.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Every case reads both fields through casts. A negative kind or one above 28 reaches the
        // default branch.
        switch (this.kind) {
            case 0: {
                ((MessagesController) this.target).processUpdates((TLRPC.Updates) this.argument, false);
                break;
            }
            case 1: {
                // The first element of the target array supplies the top bulletin container. The
                // argument is the resources provider that themes the bulletin.
                BottomSheetDialog[] sheets = (BottomSheetDialog[]) this.target;
                h6_2 resourcesProvider = (h6_2) this.argument;
                FrameLayout topBulletinContainer = sheets[0].topBulletinContainer;
                // Builds a copy bulletin from the R.raw.copy animation, with 36 as the second
                // argument and the transaction-ID-copied string, and shows it with false.
                new BulletinFactory(topBulletinContainer, resourcesProvider).createCopyBulletin(R.raw.copy, 36, LocaleController.getString(R.string.StarsTransactionIDCopied)).show(false);
                break;
            }
            case 2: {
                ChatDownloadState cdState = (ChatDownloadState) this.target;
                DownloadTarget rTarget = (DownloadTarget) this.argument;
                // The state is marked stopped before its callback is replaced. DelayedRunnable is
                // then posted to the UI thread to run 240 ms later.
                cdState.stopped = true;
                cdState.setCallback(new DownloadCallback(rTarget, 2));
                AndroidUtilities.runOnUIThread(new DelayedRunnable(cdState, 1), 240L);
                break;
            }
            case 3: {
                ChatListCache cache = (ChatListCache) this.target;
                TLRPC.Chat chat = (TLRPC.Chat) this.argument;
                // The pending counter drops by one as the chat is placed at the front of the list,
                // so the refresh shows it first.
                cache.pending--;
                cache.chats.addFirst(chat);
                cache.refresh();
                break;
            }
            case 4: {
                ReactionEditView reView = (ReactionEditView) this.target;
                SpanRemoveTarget rTarget = (SpanRemoveTarget) this.argument;
                // Spans are read from a copy of the text, so deleting from the live editable does
                // not change the array being scanned. Positions from the copy match the live text
                // until the one deletion is made.
                SpannableStringBuilder spannable = new SpannableStringBuilder(reView.editText.getText());
                SpanRemoveTarget[] tSpans = spannable.getSpans(0, spannable.length(), SpanRemoveTarget.class);
                int length = tSpans.length;
                int i = 0;
                // A linear scan finds the same span instance by identity, not by equals. If the
                // span is not in the text, nothing changes.
                while (i < length) {
                    SpanRemoveTarget toRemove = tSpans[i];
                    if (toRemove != rTarget) {
                        i++;
                        continue;
                    }
                    int cursor = reView.editText.getEditTextSelectionEnd();
                    int end = spannable.getSpanEnd(toRemove);
                    int start = spannable.getSpanStart(toRemove);
                    reView.editText.getText().delete(start, end);
                    // When the removed span ends at or before the cursor, the cursor moves left by
                    // the span's length; otherwise it stays. Example: span 5..9 and cursor 12
                    // removes 4 characters, so the cursor becomes 8. A cursor at 3 stays at 3.
                    reView.editText.setSelection(end <= cursor ? cursor - (end - start) : cursor);
                    break;
                }
                break;
            }
            case 5: {
                ReactionEditView reView2 = (ReactionEditView) this.target;
                TLRPC.TL_error err = (TLRPC.TL_error) this.argument;
                // The boosts dialog opens only when boost info is loaded and the error text is
                // exactly BOOSTS_REQUIRED, and it receives the negated boostChatId. Every other
                // error ends in a bulletin.
                if (reView2.boostsInfo != null && err.text.equals("BOOSTS_REQUIRED")) {
                    BoostsRequiredDialog.showDialog(-reView2.boostChatId, reView2.boostSource, reView2.boostsInfo);
                } else {
                    // REACTIONS_TOO_MANY becomes a plural message built from reactionLimit. Any
                    // other error text is shown as it stands.
                    String txt = err.text.equals("REACTIONS_TOO_MANY") ? LocaleController.formatPluralString("ReactionMaxCountError", reView2.reactionLimit) : err.text;
                    BulletinFactory.of(reView2).createErrorBulletin(txt, null).show();
                }
                break;
            }
            case 6: {
                ReactionInputHost reInputView = (ReactionInputHost) this.target;
                SpanRemoveTarget rTarget = (SpanRemoveTarget) this.argument;
                // Does the same removal as kind 4, but reaches the edit view through the input
                // host's editView field.
                ReactionEditView editView = reInputView.editView;
                SpannableStringBuilder spannable = new SpannableStringBuilder(editView.editText.getText());
                SpanRemoveTarget[] tSpans = spannable.getSpans(0, spannable.length(), SpanRemoveTarget.class);
                int length = tSpans.length;
                int i = 0;
                // As in kind 4, only the identical span instance is removed, and the cursor moves
                // left by its length when the span ended at or before the cursor.
                while (i < length) {
                    SpanRemoveTarget toRemove = tSpans[i];
                    if (toRemove != rTarget) {
                        i++;
                        continue;
                    }
                    int cursor = editView.editText.getEditTextSelectionEnd();
                    int end = spannable.getSpanEnd(toRemove);
                    int start = spannable.getSpanStart(toRemove);
                    editView.editText.getText().delete(start, end);
                    editView.editText.setSelection(end <= cursor ? cursor - (end - start) : cursor);
                    break;
                }
                break;
            }
            case 7: {
                SegmentedView svView = (SegmentedView) this.target;
                SegmentedCellView scellView = (SegmentedCellView) this.argument;
                // Flags a pending refresh and redraws the container, then clears the cell's
                // pressed state and redraws it, before updateState(true) runs.
                svView.pendingRefresh = true;
                svView.container.invalidate();
                scellView.pressed = false;
                scellView.invalidate();
                svView.updateState(true);
                break;
            }
            case 8: {
                SearchEditText sView = (SearchEditText) this.target;
                ReactionSpanTarget rSpan = (ReactionSpanTarget) this.argument;
                // Assumes the span is still attached to the text, since its start and end bound
                // the deletion. Cursor and long-click are turned back on afterwards.
                int start = sView.getText().getSpanStart(rSpan);
                sView.getText().delete(start, sView.getText().getSpanEnd(rSpan));
                sView.setCursorVisible(true);
                sView.setLongClickable(true);
                break;
            }
            case 9: {
                ReactionCellHost rView = (ReactionCellHost) this.target;
                ReactionButton rButton = (ReactionButton) this.argument;
                // Rebinds the cell, when present, to the button's reaction count with true and two
                // zero floats. The animator is then stopped and the three pending fields cleared,
                // so the host no longer holds the finished reaction.
                TLRPC.ReactionCount reactionCount = rButton.reactionCount;
                if (rView.cell != null) {
                    ((ReactionCell) rView.cell).bind(reactionCount, true, 0f, 0f);
                }
                rButton.animator.setAnimating(false);
                rView.pendingReaction = null;
                rView.pendingUpdate = false;
                rView.pendingTarget = null;
                break;
            }
            case 10: {
                ComposePostFragment composeFragment = (ComposePostFragment) this.target;
                ArrayList<Uri> uris = (ArrayList<Uri>) this.argument;
                // Each picked URI is converted on its own. A null result or an exception marks a
                // partial failure but does not stop the other URIs. Example: with three URIs where
                // the second throws, the list holds two entries and partialFailure is true.
                ArrayList<BitmapData> bitmapDatas = new ArrayList<>();
                boolean partialFailure = false;
                for (Uri uri : uris) {
                    try {
                        BitmapData bitmapData = SquareFeeds.prepareImageUpload(uri);
                        if (bitmapData != null) {
                            bitmapDatas.add(bitmapData);
                        } else {
                            partialFailure = true;
                        }
                    } catch (Throwable e) {
                        FileLog.e(e);
                        partialFailure = true;
                    }
                }

                // The camera temp file is deleted whatever the conversion outcome. Errors while
                // deleting are ignored, and the field is cleared afterwards.
                try {
                    File cameraFile = composeFragment.cameraFile;
                    if (cameraFile != null && cameraFile.exists()) {
                        composeFragment.cameraFile.delete();
                    }
                } catch (Throwable e) {
                }

                composeFragment.cameraFile = null;
                // Conversion runs on whatever thread runs this task. Only the result, with the
                // list, the failure flag and tag 19, is posted back to the UI thread.
                AndroidUtilities.runOnUIThread(new VideoResultRunnable(composeFragment, bitmapDatas, partialFailure, 19));
                break;
            }
            case 11: {
                ComposePostFragment quizFragment = (ComposePostFragment) this.target;
                DeleteRequest videoInfoHolder = (DeleteRequest) this.argument;
                LocalizedStrings locale = quizFragment.localeHelper;
                // A null request is what kind 13 sends when it could not copy or read the video.
                // Uploading is switched off, the footer refreshed, and a Chinese or English error
                // bulletin chosen by locale.chinese.
                if (videoInfoHolder == null) {
                    quizFragment.uploading = false;
                    quizFragment.refreshFooter();
                    SquareHelper.bulletinFor(quizFragment).t(locale.chinese ? "视频无法处理，请换一段试试" : "The video couldn't be processed. Please try another.", null).j();
                } else {
                    VideoInfo videoInfo = (VideoInfo) videoInfoHolder.payload;
                    // The duration is in milliseconds and the limit in seconds, so the limit is
                    // multiplied by 1000. Example: a 60 s limit with 75000 ms opens the dialog.
                    // 60000 ms does not, because the test is strictly greater than.
                    long maxSeconds = SquareHelper.maxVideoSeconds();
                    if (videoInfo.durationMs > 1000L * maxSeconds) {
                        // No dialog can be built without an activity, so the upload state is reset
                        // and the video is not passed on.
                        if (quizFragment.getParentActivity() == null) {
                            quizFragment.uploading = false;
                            quizFragment.refreshFooter();
                        } else {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(quizFragment.getParentActivity());
                            boolean chinese = locale.chinese;
                            String chineseTitle = "视频超过时长限制";
                            String englishTitle = "Video is too long";
                            String title = chinese ? chineseTitle : englishTitle;
                            dialog.a.Q = title;

                            // Whole seconds derived from the duration feed the formatted duration
                            // in the message.
                            int durationSeconds = SquareFeeds.millisToSeconds(videoInfo.durationMs);

                            // Each message is built as limit text, then the formatted duration,
                            // then an offer to keep the first maxSeconds. Both languages are built
                            // and one is chosen.
                            String chineseMessage = CacheKeyBuilder.buildLimitMessage(maxSeconds, "广场视频最长 ", " 秒，这段视频有 ").append(SquareFeeds.formatDuration(durationSeconds)).append("。可以只保留开头 ").append(maxSeconds).append(" 秒继续发布。").toString();
                            String englishMessage = CacheKeyBuilder.buildLimitMessage(maxSeconds, "Videos can be up to ", " seconds; this one is ").append(SquareFeeds.formatDuration(durationSeconds)).append(". You can keep the first ").append(maxSeconds).append(" seconds and continue.").toString();
                            String messageText = (!chinese) ? englishMessage : chineseMessage;
                            dialog.a.S = messageText;

                            String chineseKeepText = ViewFactory.formatCount(maxSeconds, "保留前 ", " 秒");
                            String englishKeepText = ViewFactory.formatCount(maxSeconds, "Keep first ", " s");
                            String primaryText = (!chinese) ? englishKeepText : chineseKeepText;
                            // The positive button hands the request and the limit to
                            // ConfirmCallback. The negative button and the dismiss listener
                            // receive the same fragment and request.
                            dialog.setPositiveButton(primaryText, new ConfirmCallback(quizFragment, videoInfoHolder, maxSeconds, 9));

                            String chineseCancel = "取消";
                            String englishCancel = "Cancel";
                            String cancelText = chinese ? chineseCancel : englishCancel;
                            dialog.setNegativeButton(cancelText, new TaggedCallback(19, quizFragment, videoInfoHolder));

                            DismissListener dismissListener = new DismissListener(16, quizFragment, videoInfoHolder);
                            dialog.a.setOnDismissListener(dismissListener);
                            dialog.show();
                        }
                    } else {
                        // A video within the limit goes straight to compression, with the limit
                        // cast to int.
                        quizFragment.compressAndAddVideo(videoInfoHolder, (int) maxSeconds);
                    }
                }
                break;
            }
            case 12: {
                ComposePostFragment postFragment = (ComposePostFragment) this.target;
                String text = (String) this.argument;
                ArrayList<BitmapData> media = postFragment.selectedMedia;
                // Posting starts and the earlier status and error are cleared before any branch,
                // so every path begins from the same footer state. The done button is disabled so
                // it cannot start a second post meanwhile.
                postFragment.posting = true;
                postFragment.postingText = null;
                postFragment.errorMessage = null;
                if (postFragment.doneButton != null) {
                    postFragment.doneButton.setEnabled(false);
                }
                postFragment.refreshFooter();

                // There are three paths. A held video asks for an upload slot for one video, no
                // media submits at once with an empty list, and images ask for slots sized per
                // image.
                if (postFragment.videoHolder != null) {
                    boolean chinese = postFragment.localeHelper.chinese;
                    String chineseStatus = "正在上传视频…";
                    String englishStatus = "Uploading video…";
                    postFragment.postingText = chinese ? chineseStatus : englishStatus;
                    postFragment.refreshFooter();

                    try {
                        ArrayList<Long> fileSizes = new ArrayList<>();
                        // The video payload's file length is the only size in the upload metadata.
                        // The thumbnail byte length is kept apart and handed to the result
                        // callback.
                        fileSizes.add(Long.valueOf(((File) postFragment.videoHolder.payload).length()));

                        ArrayList<Long> thumbnailSizes = new ArrayList<>();
                        thumbnailSizes.add(Long.valueOf(((byte[]) postFragment.videoHolder.thumbnailBytes).length));

                        // The request handle is kept in pendingRequest. The callback carries the
                        // thumbnail sizes and the post text for the next step.
                        postFragment.pendingRequest = AiClient.getInstance().runInBackground("POST", "/v1/square/uploads", SquareFeeds.buildUploadMeta("video/mp4", fileSizes), new UploadResultCallback(postFragment, thumbnailSizes, text));
                    } catch (Exception e) {
                        FileLog.e(e);
                        // Any exception while building the request ends posting with an
                        // invalid_request error and code 0.
                        postFragment.onPostFinished(new LuckgramAiError("invalid_request", 0));
                    }
                } else if (media.isEmpty()) {
                    postFragment.submitPost(text, new ArrayList<>(), null);
                } else {
                    try {
                        ArrayList<Long> fileSizes = new ArrayList<>();
                        for (BitmapData bitmapData : media) {
                            fileSizes.add(Long.valueOf(bitmapData.bytes.length));
                        }

                        // One size per selected image, in list order, goes into the metadata with
                        // image/jpeg. The result goes to a DeleteRequest with tag 21 that carries
                        // the text.
                        postFragment.pendingRequest = AiClient.getInstance().runInBackground("POST", "/v1/square/uploads", SquareFeeds.buildUploadMeta("image/jpeg", fileSizes), new DeleteRequest(21, postFragment, text));
                    } catch (Exception e) {
                        FileLog.e(e);
                        postFragment.onPostFinished(new LuckgramAiError("invalid_request", 0));
                    }
                }
                break;
            }
            case 13: {
                ComposePostFragment videoFragment = (ComposePostFragment) this.target;
                Uri uri = (Uri) this.argument;
                DeleteRequest finishingRequest = null;
                // The picked video is first copied into a temp file with a .src suffix, so its
                // metadata can be read from a local path.
                File localFile = TempFileFactory.createTempFile(".src");
                boolean copied = false;

                try {
                    // When the resolver returns a null stream, nothing is copied. copied stays
                    // false and the temp file is deleted below.
                    InputStream input = ApplicationLoader.applicationContext.getContentResolver().openInputStream(uri);
                    if (input != null) {
                        boolean copyResult;
                        // If the copy fails, the stream is still closed and any close error is
                        // attached as suppressed before the first error is rethrown. The outer
                        // catch then logs it.
                        try {
                            copyResult = AndroidUtilities.copyFile(input, localFile);
                        } catch (Throwable e) {
                            try {
                                input.close();
                            } catch (Throwable e1) {
                                e.addSuppressed(e1);
                            }
                            throw e;
                        }
                        input.close();
                        copied = copyResult;
                    }
                } catch (Exception e) {
                    FileLog.e(e);
                }

                // Only a copied file with a usable size and duration is passed on.
                if (copied) {
                    VideoInfo videoInfo = VideoInfo.readVideoInfo(localFile.getAbsolutePath());
                    if (videoInfo.width > 0 && videoInfo.height > 0 && videoInfo.durationMs > 0L) {
                        finishingRequest = new DeleteRequest(localFile, videoInfo, false, 23);
                    } else {
                        // A copy without positive width, height and duration is deleted so no
                        // unusable temp file remains, and finishingRequest stays null.
                        localFile.delete();
                    }
                } else {
                    localFile.delete();
                }

                // As in kind 10, the camera file is deleted and its field cleared whatever the
                // outcome, with errors ignored.
                try {
                    File cameraFile = videoFragment.cameraFile;
                    if (cameraFile != null && cameraFile.exists()) {
                        videoFragment.cameraFile.delete();
                    }
                } catch (Throwable e) {
                }

                videoFragment.cameraFile = null;
                // Hands the result to kind 11 on the UI thread. A null request makes kind 11 show
                // the processing error.
                AndroidUtilities.runOnUIThread(new DispatchTask(11, videoFragment, finishingRequest));
                break;
            }
            case 14: {
                SquarePostFragment squarePostFragment = (SquarePostFragment) this.target;
                String commentText = (String) this.argument;
                String parentCommentId = null;
                // Sending is flagged and progress shown before the request is built. The catch
                // below turns both back off on failure.
                squarePostFragment.sending = true;
                squarePostFragment.showProgress();

                try {
                    // A reply is attached to the top comment of its thread. Starting at the reply
                    // target, each step looks for the comment whose id equals the current
                    // parentId.
                    VideoItem replyTarget = squarePostFragment.replyTarget;
                    if (replyTarget != null) {
                        ArrayList<VideoItem> sourceComments = squarePostFragment.allComments;
                        VideoItem currentComment = replyTarget;
                        // Walk up at most 10 levels to the top comment of the thread.
                        int depth = 0;
                        // Example: a reply to C, whose parent is B, whose parent is A with no
                        // parent, takes two steps and sends A as parent_id. A parent not found in
                        // allComments stops the walk at the last comment found.
                        while (depth < 10) {
                            String parentId = currentComment.parentId;
                            if (parentId == null) {
                                break;
                            }

                            VideoItem parentComment = null;
                            // Each level scans the whole comment list, so the cost grows with the
                            // number of comments times the depth.
                            Iterator commentIterator = sourceComments.iterator();
                            while (commentIterator.hasNext()) {
                                VideoItem candidate = (VideoItem) commentIterator.next();
                                if (candidate.id.equals(parentId)) {
                                    parentComment = candidate;
                                    break;
                                }
                            }

                            if (parentComment == null) {
                                break;
                            }
                            currentComment = parentComment;
                            depth++;
                        }
                        parentCommentId = currentComment.id;
                    }

                    ArrayList pendingRequests = squarePostFragment.pendingRequests;
                    AiClient client = AiClient.getInstance();
                    StringBuilder endpoint = new StringBuilder();
                    String commentEndpoint = "/v1/square/posts/";
                    // The post id is URL-encoded before it goes into the path segment.
                    endpoint.append(commentEndpoint).append(SquareFeeds.encodeUrlComponent(squarePostFragment.postId)).append("/comments");

                    // Null text is sent as an empty string, and any other text is trimmed first.
                    String normalizedText = (commentText != null) ? commentText.trim() : "";
                    JSONObject body = new JSONObject().put("text", normalizedText);
                    if (parentCommentId != null) {
                        body.put("parent_id", parentCommentId);
                    }

                    CommentPostCallback callback = new CommentPostCallback(squarePostFragment);
                    // The request handle joins the fragment's list of pending requests.
                    pendingRequests.add(client.runInBackground("POST", endpoint.toString(), body, callback));
                } catch (Exception e2) {
                    FileLog.e(e2);
                    squarePostFragment.sending = false;
                    squarePostFragment.showProgress();
                }
                break;
            }
            case 15: {
                ((PostUploadListener) this.target).onCancel((PreviewEntry) this.argument);
                break;
            }
            case 16: {
                ((GroupCallHolder) this.target).openProfile(ProfileActivity.argumentsFor(((MessageInfo) this.argument).peerId));
                break;
            }
            case 17: {
                View view = (LiveMessagesView) this.target;
                MessageText item = (MessageText) this.argument;
                // The text is always copied. The toast appears only when shouldShowClipboardToast
                // allows it, and duration 0 is Toast.LENGTH_SHORT.
                AndroidUtilities.addToClipboard(item.text);
                if (AndroidUtilities.shouldShowClipboardToast()) {
                    Toast.makeText(view.getContext(), LocaleController.getString(R.string.TextCopied), 0).show();
                }
                break;
            }
            case 18: {
                LiveMessagesView cView = (LiveMessagesView) this.target;
                MessageInfo item = (MessageInfo) this.argument;
                long peerId = item.peerId;
                ChatActivityView groupView = cView.chatView;
                // Own messages, the call peer's and participants' messages are deleted without asking.
                deleteNow: {
                    // Checks run in order: the client's own user, then the call's peer, then each
                    // participant's peer. Any match breaks out to the immediate deletion below the
                    // block.
                    if (peerId != UserConfig.getInstance(groupView.accountId).getClientUserId()) {
                        GroupCallState groupState = cView.callHost.callState;
                        if (groupState == null || peerId != DialogObject.getPeerDialogId(groupState.getPeer())) {
                            if (groupView.callParticipants != null) {
                                for (int i = 0; i < groupView.callParticipants.peers.size(); i++) {
                                    long did = DialogObject.getPeerDialogId(groupView.callParticipants.peers.get(i).peer);
                                    if (peerId == did) {
                                        break deleteNow;
                                    }
                                }
                            }
                            // Any other sender gets an options sheet with a title, a description,
                            // three checkbox rows, a divider and a proceed button.
                            Context context = cView.getContext();
                            long dialogId = item.peerId;
                            MessageDeleteListener deletePopupHelper = new MessageDeleteListener(3, cView, item);
                            ColorResources resourcesProvider = new DeleteOptionsModel();
                            BottomSheetDialog deleteOptionsSheet = new BottomSheetDialog(1, context, resourcesProvider, false);
                            deleteOptionsSheet.fixNavigationBar();
                            ViewGroup layout = ClassRegistry.createLayout(context, 1);
                            TextView textView = ClassRegistry.createTextView(context, 1, 20.0F);
                            textView.setTextColor(resourcesProvider.getColor(Theme.dialogTextColor));
                            textView.setTypeface(AndroidUtilities.bold());
                            textView.setText(LocaleController.getString(R.string.DeleteSingleMessagesTitle));
                            layout.addView(textView, ViewLayoutParams.linearParamsMargins(22.0F, 12.0F, 22.0F, 0.0F, -1, -2));
                            TextDescriptionCell description = new TextDescriptionCell(context, resourcesProvider);
                            description.setText(LocaleController.getString(R.string.DeleteAdditionalActions));
                            layout.addView(description, ViewLayoutParams.linearParamsMargins(0.0F, 0.0F, 0.0F, 4.0F, -1, -2));
                            // The three rows share the checkbox colors and the rounded row
                            // background. Each toggles itself through ToggleClickListener with its
                            // own index, 1 to 3.
                            ActionCell button1 = new ActionCell(4, 21, context, resourcesProvider, true);
                            CheckBoxRound checkBoxRound = button1.getCheckBoxRound();
                            int borderColor = Theme.checkboxBorderColor;
                            int backgroundColor = Theme.checkboxBackgroundColor;
                            int checkColor = Theme.checkboxCheckColor;
                            checkBoxRound.setColors(borderColor, backgroundColor, checkColor);
                            button1.setItem(LocaleController.getString(R.string.DeleteReportSpam), null, false, true, false);
                            button1.setOnClickListener(new ToggleClickListener(button1, 1));
                            int rowColor = Theme.rowBackgroundColor;
                            button1.setBackground(Theme.createRoundedDrawable(resourcesProvider.getColor(rowColor), 2, -1));
                            layout.addView(button1, ViewLayoutParams.linearParamsSized(-1, -2));
                            ActionCell button2 = new ActionCell(4, 21, context, resourcesProvider, true);
                            button2.getCheckBoxRound().setColors(borderColor, backgroundColor, checkColor);
                            // The second and third rows name the sender through
                            // DialogObject.getName of the message's peer id.
                            button2.setItem(LocaleController.formatString(R.string.DeleteAllFrom, new Object[]{DialogObject.getName(dialogId)}), null, false, true, false);
                            button2.setOnClickListener(new ToggleClickListener(button2, 2));
                            button2.setBackground(Theme.createRoundedDrawable(resourcesProvider.getColor(rowColor), 2, -1));
                            layout.addView(button2, ViewLayoutParams.linearParamsSized(-1, -2));
                            ActionCell button3 = new ActionCell(4, 21, context, resourcesProvider, true);
                            button3.getCheckBoxRound().setColors(borderColor, backgroundColor, checkColor);
                            button3.setItem(LocaleController.formatString(R.string.DeleteBan, new Object[]{DialogObject.getName(dialogId)}), null, false, false, false);
                            button3.setOnClickListener(new ToggleClickListener(button3, 3));
                            button3.setBackground(Theme.createRoundedDrawable(resourcesProvider.getColor(rowColor), 2, -1));
                            layout.addView(button3, ViewLayoutParams.linearParamsSized(-1, -2));
                            TextValueHolder divider = new TextValueHolder(context, resourcesProvider);
                            divider.setBackgroundColor(-16777216);
                            divider.setFixedSize(12);
                            layout.addView(divider, ViewLayoutParams.linearParamsSized(-1, -2));
                            ViewGroup buttonContainer = new FrameLayout(context);
                            ProceedButton proceedButton = new ProceedButton(context, resourcesProvider, true);
                            proceedButton.setLabel(LocaleController.getString(R.string.DeleteProceedBtn), false, true);
                            // Proceed receives all three rows, the delete helper bound to this
                            // view and message, and the sheet itself.
                            proceedButton.setOnClickListener(new ProceedClickListener(button1, button2, button3, deletePopupHelper, deleteOptionsSheet, 12));
                            buttonContainer.addView(proceedButton, ViewLayoutParams.frameParamsWithMargins(48.0F, 16.0F, 16.0F, 16.0F, 16.0F, -1, 119));
                            layout.addView(buttonContainer, ViewLayoutParams.linearParamsSized(-1, -2));
                            deleteOptionsSheet.setCustomView(layout);
                            deleteOptionsSheet.show();
                            // Returning skips the immediate deletion below. On this path, what
                            // gets deleted is left to the proceed listener.
                            return;
                        }
                    }
                }

                // Immediate path: the request for this one message id is sent with no response
                // callback. The message is removed locally at once, without waiting for the
                // server.
                TL_phone.deleteGroupCallMessages deleteGroupCallMessages = new TL_phone.deleteGroupCallMessages();
                deleteGroupCallMessages.call = cView.inputCall;
                deleteGroupCallMessages.messages.add(Integer.valueOf(item.messageId));
                ConnectionsManager.getInstance(cView.accountId).sendRequest(deleteGroupCallMessages, null);
                cView.onMessageDeleted(item.messageId);
                break;
            }
            case 19: {
                GroupCallState groupState = (GroupCallState) this.target;
                ArrayList<TL_update.TL_updateGroupCallMessage> list = (ArrayList<TL_update.TL_updateGroupCallMessage>) this.argument;
                // Posts one liveStoryMessageUpdate per update, with the call id, the update and
                // TRUE. An empty list posts nothing.
                for (TL_update.TL_updateGroupCallMessage message : list) {
                    NotificationCenter.getInstance(groupState.currentAccount).postNotificationName(NotificationCenter.liveStoryMessageUpdate, message.call.id, message, Boolean.TRUE);
                }
                break;
            }
            case 20: {
                GroupCallState callState = (GroupCallState) this.target;
                String requestId = (String) this.argument;
                // Drops the finished request id from the state's pending ids.
                callState.pendingIds.remove(requestId);
                break;
            }
            case 21: {
                ChatActivityView chatView = (ChatActivityView) this.target;
                StoryOverlayView overlayView = (StoryOverlayView) this.argument;
                chatView.removeView(overlayView);
                // The field is cleared only while it still points at this overlay, so a newer
                // overlay set meanwhile is kept.
                if (chatView.overlayView == overlayView) {
                    chatView.overlayView = null;
                }
                break;
            }
            case 22: {
                ChatActivityView chatView = (ChatActivityView) this.target;
                StoryCreatorSheet creator = StoryCreatorSheet.create((Activity) this.argument, chatView.accountId);
                // The start position comes from the current video player when both the holder and
                // its player exist, and is 0 otherwise. It is later passed to loadPreview.
                long playerPosition = 0;
                PlayerHolder playerHolder = chatView.playerHolder;
                if (playerHolder != null) {
                    VideoPlayerHolder videoPlayer = (VideoPlayerHolder) playerHolder.player;
                    if (videoPlayer != null) {
                        playerPosition = videoPlayer.currentPosition;
                    }
                }
                File storyFile = chatView.storyHolder.getStoryFile();
                TL_stories.StoryItem storyItem = chatView.storyHolder.storyItem;
                // The request defaults to 720 by 1280 and not fullscreen. For documents, the first
                // video attribute found overrides the width and height and supplies the duration.
                VideoStoryRequest req = new VideoStoryRequest();
                req.fromStory = true;
                req.media = storyItem.media;
                req.peer = MessagesController.getInstance(req.accountId).getPeer(storyItem.dialogId);
                req.storyId = storyItem.id;
                req.caption = storyItem.caption;
                req.file = storyFile;
                req.fullscreen = false;
                req.width = 720;
                req.height = 1280;
                // Photo stories are not video and use the story file, when present, as the source
                // path. Document stories are treated as video.
                if (storyItem.media instanceof TLRPC.TL_messageMediaPhoto) {
                    req.isVideo = false;
                    if (storyFile != null) {
                        req.setSourcePath(storyFile.getAbsolutePath());
                    }
                } else if (storyItem.media instanceof TLRPC.TL_messageMediaDocument) {
                    req.isVideo = true;
                    if (storyItem.media.document != null && storyItem.media.document.attributes != null) {
                        for (int t = 0; t < storyItem.media.document.attributes.size(); t++) {
                            TLRPC.DocumentAttribute attr = storyItem.media.document.attributes.get(t);
                            if (attr instanceof TLRPC.TL_documentAttributeVideo) {
                                req.width = attr.w;
                                req.height = attr.h;
                                req.duration = attr.duration;
                                break;
                            }
                        }
                    }
                    if (storyItem.media.document != null) {
                        // storyItem.firstFramePath is used when set. Otherwise every thumb is
                        // visited: a stripped thumb becomes the placeholder bitmap, and any other
                        // thumb sets firstFramePath if its cached file exists. Later thumbs
                        // overwrite earlier ones, so the last match wins.
                        if (storyItem.firstFramePath != null) {
                            req.firstFramePath = storyItem.firstFramePath;
                        } else if (storyItem.media.document.thumbs != null) {
                            for (int t2 = 0; t2 < storyItem.media.document.thumbs.size(); t2++) {
                                TLRPC.PhotoSize thumb = storyItem.media.document.thumbs.get(t2);
                                if (thumb instanceof TLRPC.TL_photoStrippedSize) {
                                    req.placeholderBitmap = ImageLoader.getStrippedPhotoBitmap(thumb.bytes, null);
                                } else {
                                    File localFile = FileLoader.getInstance(req.accountId).getPathToAttach(thumb, true);
                                    if (localFile != null && localFile.exists()) {
                                        req.firstFramePath = localFile.getAbsolutePath();
                                    }
                                }
                            }
                        }
                    }
                }
                // The request is prepared and bound to its story before the creator opens with it.
                req.prepare();
                req.setStory(storyItem);
                StoryTransitionInfo transitionInfo = StoryTransitionInfo.from(chatView.transitionSource);
                RectF fromRect = creator.fromRect;
                WindowManager.LayoutParams layoutParams = creator.windowLayoutParams;
                WindowManager windowManager = creator.windowManager;
                int account = creator.currentAccount;
                // Opening runs only when the creator is not already open, and a frozen account
                // gets an alert instead. In every case the scroll runnable and host listener are
                // assigned at the end.
                if (!creator.opened) {
                    if (MessagesController.getInstance(account).isFrozen()) {
                        FrozenAccountAlert.show(account);
                    } else {
                        creator.closing = false;
                        creator.dismissing = false;
                        creator.sending = false;
                        // The window view is added only when a window manager exists and the view
                        // has no parent, so an attached view is never added twice.
                        if (windowManager != null) {
                            View windowView = creator.windowView;
                            if (windowView != null && windowView.getParent() == null) {
                                AndroidUtilities.setPreferredMaxRefreshRate(windowManager, creator.windowView, layoutParams);
                                windowManager.addView(creator.windowView, layoutParams);
                                creator.onWindowAdded();
                            }
                        }
                        creator.currentEntry = req;
                        StoryEntryRegistry.register(account, req);
                        VideoStoryRequest entry = creator.currentEntry;
                        // Media type is 1 for a video entry and 0 otherwise. The entry was just
                        // set from req, so it is never null here.
                        creator.mediaType = entry != null && entry.isVideo ? 1 : 0;
                        creator.previewState.active = false;
                        // With transition info, the opening starts from its rect and radius and
                        // its onStart runs. Without it, openType is 0 and the start rect spans the
                        // display size, shifted down by 100 dp, with an 8 dp radius.
                        if (transitionInfo != null) {
                            creator.transitionInfo = transitionInfo;
                            creator.openType = transitionInfo.type;
                            fromRect.set(transitionInfo.rect);
                            creator.fromRadius = transitionInfo.radius;
                            creator.transitionInfo.onStart();
                        } else {
                            creator.openType = 0;
                            fromRect.set(0.0F, AndroidUtilities.dp(100.0F), AndroidUtilities.displaySize.x,
                                    AndroidUtilities.dp(100.0F) + AndroidUtilities.displaySize.y);
                            creator.fromRadius = AndroidUtilities.dp(8.0F);
                        }
                        creator.previewView.reset();
                        View backgroundView = creator.backgroundView;
                        int openType = creator.openType;
                        // openType 0 or 1 makes the background transparent; any other type sets
                        // the fixed color.
                        backgroundView.setBackgroundColor(openType != 1 && openType != 0 ? -14737633 : 0);
                        creator.previewView.setTranslationX(0.0F);
                        creator.previewView.setTranslationY(0.0F);
                        creator.previewView.setProgress(0.0F);
                        creator.previewView.setScaleX(1.0F);
                        creator.previewView.setScaleY(1.0F);
                        creator.openProgress = 0.0F;
                        // Orientation is locked with 1 while the creator is open.
                        AndroidUtilities.lockOrientation(creator.activity, 1);
                        VideoStoryRequest current = creator.currentEntry;
                        if (current != null) {
                            creator.captionView.setText(current.displayCaption);
                        }
                        // The preview loads from the player position taken above, with CreatorTask
                        // tag 7 as its callback.
                        creator.loadPreview(new CreatorTask(creator, 7), playerPosition);
                        creator.controlsView.setShown(true, false);
                        creator.switchMode(1, false);
                        creator.updateSelection(-1, false, false);
                        creator.invalidateState();
                        creator.lastUpdateTime = 0L;
                        creator.lastQuery = "";
                    }
                }
                creator.scrollRunnable = new ScrollRunnable(chatView, 12);
                creator.hostListener = new StoryHostListener(2, chatView, creator);
                break;
            }
            case 23: {
                ParticipantTask participantTask = (ParticipantTask) this.target;
                GroupCallHolder groupHolder = (GroupCallHolder) this.argument;
                // Builds a report for the holder's peer with 14 and false, and submits it through
                // the participant task's controller.
                ReportRequest request = new ReportRequest(groupHolder.peerId, 14, false);
                MediaController2 controller = (MediaController2) participantTask.playerHost.controller;
                controller.submitReport(request);
                break;
            }
            case 24: {
                UsernameTask task = (UsernameTask) this.target;
                String name = (String) this.argument;
                // Clears the in-flight name and the checking flag, stores the name lowercased as
                // the checked username, and then publishes the editor.
                task.checkedName = null;
                UsernameEditor editor = task.editor;
                editor.checking = false;
                editor.state.checkedUsername = name.toLowerCase();
                UsernameEditor.publish(editor);
                break;
            }
            case 25: {
                Utilities.Callback callback = (Utilities.Callback) this.target;
                TLRPC.TL_error error = (TLRPC.TL_error) this.argument;
                if (callback != null) {
                    // The callback gets true when there is no error and false otherwise. A null
                    // callback is skipped.
                    callback.run(error != null ? false : true);
                }
                break;
            }
            case 26: {
                StoryFoundState foundState = (StoryFoundState) this.target;
                TLObject response = (TLObject) this.argument;
                StoryFoundCallback callback = foundState.callback;
                int account = foundState.accountId;
                ArrayList<MessageObject> results = foundState.results;
                // loadedCount is reset before the response type is checked. A response of any
                // other type therefore resets it and leaves results and loading unchanged.
                foundState.loadedCount = 0;
                if (response instanceof TL_stories.TL_foundStories) {
                    TL_stories.TL_foundStories res = (TL_stories.TL_foundStories) response;
                    // Users and chats from the response are stored before the story messages are
                    // built.
                    MessagesController.getInstance(account).putUsers(res.users, false);
                    MessagesController.getInstance(account).putChats(res.chats, false);
                    for (TL_stories.TL_foundStory foundStory : res.stories) {
                        foundStory.storyItem.dialogId = DialogObject.getPeerDialogId(foundStory.peer);
                        // Each story's messageId is its index in results, and a one-element index
                        // group holds the same index. Example: with 20 results, the next story
                        // gets id 20 and group [20].
                        foundStory.storyItem.messageId = results.size();
                        MessageObject messageObject = new MessageObject(account, foundStory.storyItem);
                        messageObject.generateThumbs(false);
                        ArrayList<Integer> items = new ArrayList<>();
                        items.add(Integer.valueOf(results.size()));
                        foundState.indexGroups.add(items);
                        results.add(messageObject);
                    }
                    // The total is the larger of the result count and the server count, but an
                    // empty page fixes it at the result count. Example: 20 results with count 50
                    // gives 50, and an empty page gives 20.
                    foundState.totalCount = Math.max(results.size(), res.count);
                    if (res.stories.isEmpty()) {
                        foundState.totalCount = results.size();
                    }
                    // Paging stops, with a null offset, once the results reach the server count or
                    // a page comes back empty. Otherwise the server's next offset is kept.
                    foundState.nextOffset = results.size() >= res.count || res.stories.isEmpty() ? null : res.next_offset;
                    foundState.loading = false;
                    // Any queued run of the callback is cancelled before it is posted again, so it
                    // is queued once.
                    AndroidUtilities.cancelRunOnUIThread(callback);
                    AndroidUtilities.runOnUIThread(callback);
                    break;
                }
                break;
            }
            case 27: {
                StoryAlbumsState albumsState = (StoryAlbumsState) this.target;
                List loaded = (List) this.argument;
                // allAlbums is replaced with the loaded list before the ready and loading flags
                // change and listeners are told.
                albumsState.allAlbums.clear();
                albumsState.allAlbums.addAll(loaded);
                albumsState.ready = true;
                albumsState.loading = false;
                albumsState.notifyChanged();
                NotificationCenter.getInstance(albumsState.currentAccount).postNotificationName(NotificationCenter.storyAlbumsCollectionsUpdate, albumsState.dialogId, albumsState);
                break;
            }
            case 28: {
                updateStoryAlbums();
                break;
            }
            default: {
                GenericCallbackTask task = (GenericCallbackTask) this.target;
                Utilities.Callback callback = (Utilities.Callback) this.argument;
                // Any other kind runs the callback with the task. A null callback throws a
                // NullPointerException.
                callback.run(task);
                break;
            }
        }
    }

    /**
     * Applies a story albums response to the album lists of the captured state.
     */
    private void updateStoryAlbums() {
        StoryAlbumsState albumsState = (StoryAlbumsState) this.target;
        TLObject response = (TLObject) this.argument;
        ArrayList albums = albumsState.albums;
        ArrayList all = albumsState.allAlbums;
        // A full response maps each album and replaces both lists with the mapped items. Other
        // response types change nothing, and loading stays set.
        if (response instanceof TL_stories.TL_albums) {
            TL_stories.Albums albumsRes = (TL_stories.Albums) response;
            ArrayList loaded = new ArrayList<>(albumsRes.albums.size());
            Iterator<TL_stories.TL_storyAlbum> it = albumsRes.albums.iterator();
            while (it.hasNext()) {
                TL_stories.TL_storyAlbum item = it.next();
                loaded.add(StoryAlbumMapper.map(item));
            }
            all.clear();
            all.addAll(loaded);
            albums.clear();
            albums.addAll(loaded);
            albumsState.fromServer = true;
            albumsState.loading = false;
            albumsState.notifyAlbums(true);
        } else if (response instanceof TL_stories.TL_albumsNotModified) {
            all.clear();
            all.addAll(albums);
            albumsState.fromServer = true;
            albumsState.loading = false;
            NotificationCenter.getInstance(albumsState.currentAccount).postNotificationName(NotificationCenter.storyAlbumsCollectionsUpdate, albumsState.dialogId, albumsState);
        }
    }
}
