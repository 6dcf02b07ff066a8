/*
 * Builds the compose screen for a post: a text box, up to nine photos or a single video, and a
 * footer with the posting limits. U rebuilds the row list from state fields (selectedMedia,
 * videoHolder, uploading, posting, errorMessage), and the methods here that change those fields
 * call refreshFooter afterwards. Media arrives through a chooser dialog and then
 * onActivityResultFragment, which passes it to addMedia or addVideo; these hand the decoding to
 * DispatchTask on the AiClient executor. compressAndAddVideo transcodes a video on its own thread.
 * submitPost sends the post, and onPostFinished resets the posting state whatever the outcome.
 */
package app.square;

import app.callbacks.SearchTextWatcher;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.ia0;
import org.telegram.ui.mi_2;
import org.telegram.ui.web.c2_2;
import org.telegram.ui.z51;

import app.telegram.dispatch.DispatchTask;

import app.util.CooldownChecker;
import app.util.ViewLayoutParams;

import app.ai3.AiClient;
import app.ai3.LuckgramAiError;
import app.ai3.CancelHandle;
import app.ai3.CompletionListener;
import app.ai3.ConfigSnapshot;
import app.ai3.RemoteConfigFetcher;
import app.ai3.LuckgramSettings;

import app.ai2.RunnableClickListener;
import app.bitstream.CacheKeyBuilder;
import app.bitstream.LocalizedStrings;
import app.dispatch2.DeleteRequest;
import app.media.VideoAttachment;
import app.zendevex.VideoInfo;
import app.views.ViewFactory;

public final class ComposePostFragment
    extends t71
    implements NotificationCenter.NotificationCenterDelegate {

  /**
   * Row type ids stored on each c71 entry built in U; W reads them back from item.d to route taps,
   * and only TYPE_ADD and TYPE_REMOVE rows react.
   */
  private static final int TYPE_TEXT = 1;
  private static final int TYPE_THUMBS = 2;
  private static final int TYPE_ADD = 3;
  private static final int TYPE_REMOVE = 4;
  private static final int TYPE_STATUS = 5;
  private static final int TYPE_ERROR = 6;

  // Activity result request codes: gallery photos, gallery video, camera photo, camera video.
  private static final int CAMERA_REQUEST = 20851;
  private static final int RECORD_VIDEO_REQUEST = CAMERA_REQUEST + 1;
  private static final int CAMERA_CAPTURE_REQUEST = CAMERA_REQUEST + 2;
  private static final int RECORD_VIDEO_CAPTURE_REQUEST = CAMERA_REQUEST + 3;

  public final LocalizedStrings localeHelper = SquareHelper.getLocalizer();

  public EditTextBoldCursor editText;
  public FrameLayout editContainer;
  public TextView errorView;
  public org.telegram.ui.ActionBar.z_2.Item doneButton;

  /**
   * Picked photos in display order, capped at 9 by addMedia; handleRemoveMediaClick recycles their
   * bitmaps before clearing the list.
   */
  public final ArrayList<BitmapData> selectedMedia = new ArrayList<>();
  /**
   * The single picked video; while it is set, addMedia refuses photos and U hides the add row.
   */
  public VideoAttachment videoHolder;

  /**
   * Handle of the post request in flight, so onFragmentDestroy can cancel it.
   */
  public CancelHandle pendingRequest;
  public String text = "";
  public boolean uploading;
  /**
   * A value of -1 means no percentage yet, so the video status shows its label alone; 0.42 is
   * shown as 42%.
   */
  public float uploadProgress = -1f;
  /**
   * Built with the cancelled array that the transcoding thread also holds; onFragmentDestroy runs
   * it.
   */
  public c2_2 videoTask;
  public boolean processingVideo;
  /**
   * Limits as last rendered by U: with a daily limit of 10 and 60 video seconds it reads 10/60,
   * and didReceivedNotification compares against it.
   */
  public String dailyQuotaText;
  public boolean posting;
  public String postingText;
  public String errorMessage;

  /**
   * File the camera writes to, set by createCaptureUri and read back in onActivityResultFragment.
   */
  public File cameraFile;

  public ComposePostFragment() {
    super();
  }

  /**
   * Labels and actions are kept in two parallel lists, so tapping label i runs actions.get(i);
   * MediaPickerTask modes 0 to 3 line up with the four labels in order.
   */
  private void handleMediaItemClick(c71 item) {
    if (getParentActivity() == null) return;
    final boolean alreadyHasMedia = !selectedMedia.isEmpty();
    final ArrayList<String> items = new ArrayList<>();
    final ArrayList<Runnable> actions = new ArrayList<>();
    final boolean isChinese = localeHelper.chinese;
    items.add(isChinese ? "\u4ece\u76f8\u518c\u9009\u56fe\u7247" : "Choose photos");
    actions.add(new MediaPickerTask(this, 0));
    items.add(isChinese ? "\u62cd\u7167" : "Take a photo");
    actions.add(new MediaPickerTask(this, 1));
    // The video options are offered only while no photos are picked, so a post holds only one kind
    // of media.
    if (!alreadyHasMedia) {
      items.add(isChinese ? "\u4ece\u76f8\u518c\u9009\u89c6\u9891" : "Choose a video");
      actions.add(new MediaPickerTask(this, 2));
      items.add(isChinese ? "\u5f55\u50cf" : "Record a video");
      actions.add(new MediaPickerTask(this, 3));
    }
    AlertDialog.Builder dialog = new AlertDialog.Builder(getParentActivity());
    dialog.a.Q =
        isChinese ? "\u6dfb\u52a0\u56fe\u7247\u6216\u89c6\u9891" : "Add photos or video";
    dialog.f(
        items.toArray(new CharSequence[0]),
        new DialogItemClickListener(actions, 1));
    dialog.q();
  }

  /**
   * Recycles each photo bitmap before dropping the list so the pixel memory is freed at once, then
   * releases the video and rebuilds the rows.
   */
  private void handleRemoveMediaClick() {
    for (BitmapData media : selectedMedia) {
      if (media.bitmap != null) media.bitmap.recycle();
    }
    selectedMedia.clear();
    if (videoHolder != null) {
      videoHolder.release();
      videoHolder = null;
    }
    refreshFooter();
  }

  /**
   * Rebuilds the full row list on each call, in this order: text box, optional error, thumbnail
   * strip, then a status row while uploading or posting, otherwise the add and remove rows, then
   * the limits footer. The editor and error views are created once and reused, so typed text
   * survives each rebuild.
   */
  @Override
  public void U(ArrayList rows, q71 adapter) {
    Activity activity = getParentActivity();
    if (editText == null) {
      editText = new EditTextBoldCursor(activity);
      editText.setHint(
          localeHelper.chinese
              ? "\u5206\u4eab\u65b0\u9c9c\u4e8b\u2026\uff08\u6700\u591a 1000 \u5b57\uff09"
              : "Share what's new\u2026 (up to 1000 characters)");
      editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      editText.setTextColor(Theme.x0(null, Theme.G6, false));
      editText.setHintTextColor(Theme.x0(null, Theme.H6, false));
      editText.setCursorColor(Theme.x0(null, Theme.G6, false));
      editText.setBackgroundDrawable(null);
      editText.setInputType(
          InputType.TYPE_CLASS_TEXT
              | InputType.TYPE_TEXT_FLAG_MULTI_LINE
              | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2000)});
      editText.setMinLines(5);
      editText.setGravity(Gravity.TOP | Gravity.START);
      editText.setPadding(
          AndroidUtilities.dp(20),
          AndroidUtilities.dp(14),
          AndroidUtilities.dp(20),
          AndroidUtilities.dp(14));
      editText.setText(text);
      editText.addTextChangedListener(new SearchTextWatcher(this, 24));
      editContainer = new FrameLayout(activity);
      editContainer.setBackgroundColor(Theme.x0(null, Theme.d6, false));
      editContainer.addView(editText, ViewLayoutParams.frameParamsHeight(-2f, -1));
    }
    rows.add(c71.k(TYPE_TEXT, editContainer));
    if (errorMessage != null) {
      if (errorView == null) {
        errorView = new TextView(activity);
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int errorColor = Theme.p7;
        errorView.setTextColor(Theme.x0(null, errorColor, false));
        errorView.setBackgroundColor(Theme.x0(null, Theme.d6, false));
        errorView.setPadding(
            AndroidUtilities.dp(21),
            0,
            AndroidUtilities.dp(21),
            AndroidUtilities.dp(12));
      }
      errorView.setText(errorMessage);
      rows.add(c71.k(TYPE_ERROR, errorView));
    }
    rows.add(c71.D(null));
    // The video tile comes first, then one tile per photo; each photo tile's click handler is
    // built with its index i.
    if (!selectedMedia.isEmpty() || videoHolder != null) {
      HorizontalScrollView hScroll = new HorizontalScrollView(activity);
      hScroll.setBackgroundColor(Theme.x0(null, Theme.d6, false));
      hScroll.setHorizontalScrollBarEnabled(false);
      LinearLayout row = mi_2.g(activity, LinearLayout.HORIZONTAL);
      row.setPadding(
          AndroidUtilities.dp(16),
          AndroidUtilities.dp(10),
          AndroidUtilities.dp(16),
          AndroidUtilities.dp(10));

      if (videoHolder != null) {
        String label =
            localeHelper.chinese
                ? "\u89c6\u9891 \u00b7 "
                    + SquareFeeds.formatDuration(videoHolder.duration)
                : "Video \u00b7 " + SquareFeeds.formatDuration(videoHolder.duration);
        FrameLayout videoThumb =
            createMediaThumbnail(activity, (Bitmap) videoHolder.cover, label, new MediaPickerTask(this, 4));
        // The video tile is wider (140x84) than the square 84x84 photo tiles.
        int thumbWidth = 140;
        int thumbHeight = 84;
        row.addView(videoThumb, ViewLayoutParams.linearParamsMargins(0, 0, 8, 0, thumbWidth, thumbHeight));
      }

      for (int i = 0; i < selectedMedia.size(); i++) {
        BitmapData data = selectedMedia.get(i);
        FrameLayout thumb =
            createMediaThumbnail(
                activity,
                data.bitmap,
                null,
                new org.telegram.ui.Wallet.t_2(this, i, 9));
        int thumbWidth = 84;
        int thumbHeight = 84;
        row.addView(
            thumb,
            ViewLayoutParams.linearParamsMargins(0, 0, 8, 0, thumbWidth, thumbHeight));
      }

      hScroll.addView(row, ViewLayoutParams.frameParamsHeight(-2f, -2));
      rows.add(c71.k(TYPE_THUMBS, hScroll));
    }
    // While uploading, the status row takes the place of the add and remove rows, so no media can
    // be added or removed during preparation.
    if (uploading) {
      String statusText;
      if (processingVideo) {
        statusText =
            uploadProgress >= 0f
                ? (localeHelper.chinese
                        ? "\u6b63\u5728\u5904\u7406\u89c6\u9891\u2026"
                        : "Preparing video\u2026")
                    + " "
                    + Math.round(uploadProgress * 100f)
                    + "%"
                : (localeHelper.chinese
                    ? "\u6b63\u5728\u5904\u7406\u89c6\u9891\u2026"
                    : "Preparing video\u2026");
      } else {
        statusText =
            localeHelper.chinese
                ? "\u6b63\u5728\u5904\u7406\u56fe\u7247\u2026"
                : "Preparing photos\u2026";
      }
      c71 statusItem = c71.g(TYPE_STATUS, statusText);
      statusItem.g = false;
      rows.add(statusItem);
    } else if (posting) {
      c71 statusItem =
          c71.g(
              TYPE_STATUS,
              postingText != null
                  ? postingText
                  : (localeHelper.chinese
                      ? "\u6b63\u5728\u53d1\u5e03\u2026"
                      : "Posting\u2026"));
      statusItem.g = false;
      rows.add(statusItem);
    } else {
      // The add row appears only when there is no video and fewer than 9 photos; once photos
      // exist, its label shows the count.
      if (videoHolder == null && selectedMedia.size() < 9) {
        String addLabel =
            selectedMedia.isEmpty()
                ? (localeHelper.chinese
                    ? "\u6dfb\u52a0\u56fe\u7247\u6216\u89c6\u9891"
                    : "Add photos or video")
                : formatAddPhotos(selectedMedia.size());
        c71 addItem = c71.c(TYPE_ADD, R.drawable.msg_photos, addLabel);
        addItem.q = true;
        rows.add(addItem);
      }
      // The remove row clears all photos, or else the video; with neither, no remove row is added.
      if (!selectedMedia.isEmpty()) {
        String removeLabel =
            localeHelper.chinese
                ? "\u79fb\u9664\u5168\u90e8\u56fe\u7247"
                : "Remove all photos";
        c71 removeItem =
            c71.c(TYPE_REMOVE, R.drawable.msg_delete, removeLabel);
        removeItem.r = true;
        rows.add(removeItem);
      } else if (videoHolder != null) {
        String removeLabel =
            localeHelper.chinese ? "\u79fb\u9664\u89c6\u9891" : "Remove video";
        c71 removeItem =
            c71.c(TYPE_REMOVE, R.drawable.msg_delete, removeLabel);
        removeItem.r = true;
        rows.add(removeItem);
      }
    }
    // Both values come from remote settings, with posts per day defaulting to 10; the string is
    // kept so settings changes can be checked against it.
    dailyQuotaText =
        LuckgramSettings.getRemoteLong(10L, "square.max_posts_per_day")
            + "/"
            + SquareHelper.maxVideoSeconds();
    // Footer text: the media limits and processing notes, a blank line, then the daily post limit,
    // in the chosen language.
    String quotaText =
        new StringBuilder()
            .append(
                localeHelper.chinese
                    ? ViewFactory.formatCount(
                        SquareHelper.maxVideoSeconds(),
                        "\u6700\u591a 9 \u5f20\u56fe\u7247\uff0c\u6216 1 \u6bb5\u4e0d\u8d85\u8fc7 ",
                        " \u79d2\u7684\u89c6\u9891\u3002\u56fe\u7247\u4f1a\u538b\u7f29\u5230\u957f\u8fb9 2048 \u50cf\u7d20\uff0c\u89c6\u9891\u4f1a\u8f6c\u7801\u4e3a 1280p \u4ee5\u5185\u7684 MP4\uff1b\u4f4d\u7f6e\u7b49\u5143\u6570\u636e\u90fd\u4f1a\u53bb\u6389\u540e\u518d\u4e0a\u4f20\u3002")
                    : ViewFactory.formatCount(
                        SquareHelper.maxVideoSeconds(),
                        "Up to 9 photos, or one video of up to ",
                        " seconds. Photos are resized to 2048 px on the long edge and videos are transcoded to MP4 at up to 1280p; location and other metadata are removed before upload."))
            .append("\n\n")
            .append(
                localeHelper.chinese
                    ? ViewFactory.formatCount(
                        LuckgramSettings.getRemoteLong(10L, "square.max_posts_per_day"),
                        "\u6bcf\u5929\u6700\u591a\u53d1\u5e03 ",
                        " \u6761\u52a8\u6001\u3002")
                    : ViewFactory.formatCount(
                        LuckgramSettings.getRemoteLong(10L, "square.max_posts_per_day"),
                        "You can post up to ",
                        " times a day."))
            .toString();
    rows.add(c71.D(quotaText));
  }

  /**
   * The English label is built even when the Chinese one is returned; with 3 photos, both show 3
   * against the cap of 9.
   */
  private String formatAddPhotos(int count) {
    String string = ViewFactory.formatCount(count, "Add photos (", "/9)");
    return localeHelper.chinese
        ? ("\u6dfb\u52a0\u56fe\u7247\uff08" + count + "/9\uff09")
        : string;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The keyboard opens on resume only when no media is being prepared.
    if (editText != null && !uploading) {
      editText.requestFocus();
      AndroidUtilities.showKeyboard(editText);
    }
  }

  @Override
  public CharSequence V() {
    return localeHelper.chinese ? "\u53d1\u52a8\u6001" : "New post";
  }

  @Override
  public View createView(Context context) {
    // Adds action bar item id 1 with the done icon; the menu click handler set next handles taps
    // on it.
    View view = super.createView(context);
    actionBar.setAllowOverlayTitle(false);
    doneButton = actionBar.n().a(1, R.drawable.ic_ab_done);
    doneButton.setContentDescription(
        localeHelper.chinese ? "\u53d1\u5e03" : "Post");
    actionBar.setActionBarMenuOnItemClick(
        new z51(this, 18));
    return view;
  }

  @Override
  public boolean onFragmentCreate() {
    // Listens for settings changes so the footer limits can refresh; onFragmentDestroy removes the
    // observer.
    NotificationCenter.getGlobalInstance()
        .addObserver(this, NotificationCenter.luckgramSettingsChanged);
    ConfigSnapshot snapshot = LuckgramSettings.currentConfig();
    // A ttl of 0 or less becomes 3600 before the cap of 60, ending at 60; a ttl of 30 stays 30.
    long refreshInterval = snapshot.ttl;
    // Re-check remote config at most once a minute while composing.
    long interval = Math.max(1L, Math.min(refreshInterval <= 0L ? 3600L : refreshInterval, 60L));
    // Compares the current time with the snapshot's fetchedAt, the interval and
    // RemoteConfigFetcher.lastFetchedAt to decide whether to fetch again.
    if (CooldownChecker.isCooldownExpired(
        System.currentTimeMillis(), snapshot.fetchedAt, interval, RemoteConfigFetcher.lastFetchedAt)) {
      // fetch() blocks on the network, so it runs on the client's background executor.
      AiClient.getInstance().executor.execute(() -> {
        try {
          RemoteConfigFetcher.fetch();
        } catch (Exception e) {
          // Fetch errors are only logged; composing goes on.
          FileLog.e(e);
        }
      });
    }
    return super.onFragmentCreate();
  }

  @Override
  public void onFragmentDestroy() {
    NotificationCenter.getGlobalInstance()
        .removeObserver(this, NotificationCenter.luckgramSettingsChanged);
    // Cancels an unfinished post request and runs videoTask, whose cancelled flag is shared with
    // the transcoding thread.
    if (pendingRequest != null) pendingRequest.cancel();
    if (videoTask != null) {
      videoTask.run();
    }
    // The video is not released while a post is in progress.
    if (videoHolder != null && !posting) {
      videoHolder.release();
    }
    super.onFragmentDestroy();
  }

  @Override
  public void didReceivedNotification(int id, int account, Object... args) {
    // Rebuilds only when a settings change altered the posts-per-day or video-seconds limit from
    // what U last rendered; before the first U call, dailyQuotaText is null and nothing happens.
    if (id == NotificationCenter.luckgramSettingsChanged
        && dailyQuotaText != null
        && !dailyQuotaText.equals(
            LuckgramSettings.getRemoteLong(10L, "square.max_posts_per_day")
                + "/"
                + SquareHelper.maxVideoSeconds())) {
      refreshFooter();
    }
  }

  /**
   * When uploadedVideo is given, index 0 holds the video key and index 1 the cover key, and the
   * text is trimmed (null becomes empty); otherwise SquareFeeds.buildPostBody builds the body from
   * the photos.
   */
  public void submitPost(
      String text, ArrayList pickedPhotos, ArrayList uploadedVideo) {
    try {
      JSONObject payload;
      if (uploadedVideo != null) {
        String videoKey = (String) uploadedVideo.get(0);
        String coverKey = (String) uploadedVideo.get(1);
        payload =
            new JSONObject()
                .put("text", text == null ? "" : text.trim())
                .put("video_key", videoKey)
                .put("cover_key", coverKey);
      } else {
        payload = SquareFeeds.buildPostBody(text, pickedPhotos);
      }
      pendingRequest =
          AiClient.getInstance()
              .runInBackground(
                  "POST",
                  "/v1/square/posts",
                  payload,
                  new ProfileSaveCallback(this));
    } catch (Exception e) {
      // Any failure while building the body or starting the request goes through onPostFinished as
      // invalid_request, so the posting state and done button are reset.
      FileLog.e(e);
      onPostFinished(new LuckgramAiError("invalid_request", 0));
    }
  }

  /**
   * errorMessage is set only for errors other than cancelled and profile_required; with a null
   * error, any earlier message stays. SquareHelper.handleError is called for every result, null
   * included.
   */
  public void onPostFinished(LuckgramAiError error) {
    posting = false;
    postingText = null;
    if (doneButton != null) {
      doneButton.setEnabled(true);
    }
    if (error != null
        && !"cancelled".equals(error.code)
        && !"profile_required".equals(error.code)) {
      errorMessage = SquareHelper.errorMessage(error);
    }
    refreshFooter();
    SquareHelper.handleError(this, error);
  }

  /**
   * Mutates the given list by cutting it to the free photo slots: with 7 photos held, 2 slots
   * remain, so a 5-item pick keeps 2. An empty list or a full set of 9 returns early without any
   * notice.
   */
  public void addMedia(ArrayList<Uri> uris) {
    if (uris.isEmpty()) return;
    int remaining = 9 - selectedMedia.size();
    if (remaining <= 0) return;
    if (videoHolder != null) {
      SquareHelper.bulletinFor(this)
          .t(
              localeHelper.chinese
                  ? "\u4e00\u6761\u52a8\u6001\u53ea\u80fd\u5e26\u56fe\u7247\u6216\u89c6\u9891\u4e2d\u7684\u4e00\u79cd"
                  : "A post can have either photos or a video, not both",
              null)
          .j();
      return;
    }
    while (uris.size() > remaining) {
      CacheKeyBuilder.dropLast(uris, 1);
    }
    // Sets the photo-preparation state and refreshes first, so the status row replaces the add row
    // before decoding starts on the executor.
    uploading = true;
    processingVideo = false;
    uploadProgress = -1f;
    refreshFooter();
    AiClient
        .getInstance()
        .executor
        .execute(
            new DispatchTask(10, this, uris));
  }

  public void addVideo(Uri uri) {
    // Refused with a notice while photos are picked; otherwise it marks video processing with
    // unknown progress before handing the Uri to the executor.
    if (!selectedMedia.isEmpty()) {
      SquareHelper.bulletinFor(this)
          .t(
              localeHelper.chinese
                  ? "\u4e00\u6761\u52a8\u6001\u53ea\u80fd\u5e26\u56fe\u7247\u6216\u89c6\u9891\u4e2d\u7684\u4e00\u79cd"
                  : "A post can have either photos or a video, not both",
              null)
          .j();
      return;
    }
    uploading = true;
    processingVideo = true;
    uploadProgress = -1f;
    refreshFooter();
    AiClient.getInstance().executor.execute(new DispatchTask(13, this, uri));
  }

  /**
   * Fits the source to a long edge of 1280, rounds each side down to an even number of at least 2
   * (853 becomes 852), picks a bitrate, caps the duration and transcodes on a new thread into a
   * temporary .mp4 file.
   */
  public void compressAndAddVideo(DeleteRequest item, int maxDuration) {
    boolean[] cancelled = {false};
    uploadProgress = 0f;
    refreshFooter();
    CompletionListener progress = new CompletionListener(this, 26);
    int[] scaled = new int[2];
    int maxEdge = 1280;
    VideoInfo video = (VideoInfo) item.payload;
    int[] fitted = SquareFeeds.fitDimensions(video.width, video.height, maxEdge);
    scaled[0] = Math.max(2, fitted[0] / 2 * 2);
    scaled[1] = Math.max(2, fitted[1] / 2 * 2);
    int width = scaled[0];
    int height = scaled[1];
    int sourceBitrate = video.bitrate;
    long scaledPixels = (long) Math.max(1, width) * Math.max(1, height);
    // 2.5 Mbps at 720p, scaled by pixel count and clamped to 0.6-4 Mbps.
    int expectedBitrate =
        (int)
            Math.min(
                4_000_000L,
                Math.max(600_000L, scaledPixels * 2_500_000L / (1280L * 720L)));
    // At 1280x720 the expected rate is 2,500,000; at 640x360 it is 625,000. A known lower source
    // bitrate wins, and a source rate of 0 or less counts as unknown, so the expected rate is
    // used.
    int targetBitrate =
        sourceBitrate > 0 ? Math.min(expectedBitrate, sourceBitrate) : expectedBitrate;
    // Clipped to maxDuration seconds: a 90000 ms video with a limit of 60 becomes 60000 ms.
    long durationMs =
        Math.min(video.durationMs, maxDuration * 1000L);
    File out = TempFileFactory.createTempFile(".mp4");
    Thread worker =
        new Thread(
            new ia0(item, video, scaled, targetBitrate, durationMs, cancelled, progress, out),
            "LuckgramSquareVideo");
    worker.start();
    // Keeps the shared cancelled array reachable, so onFragmentDestroy can act on the running
    // transcode.
    videoTask = new c2_2(1, cancelled);
  }

  /**
   * Builds a tile with a centre-cropped image, an optional bottom-left badge and a top-right cross
   * mark; tapping anywhere on the tile, not just the mark, triggers removeClickListener.
   */
  public FrameLayout createMediaThumbnail(
      Activity context, Bitmap bitmap, String badgeText, Runnable removeClickListener) {
    FrameLayout thumb = new FrameLayout(context);
    ImageView image = new ImageView(context);
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // A recycled bitmap is never set, because Android throws when it draws one.
    if (bitmap != null && !bitmap.isRecycled()) {
      image.setImageBitmap(bitmap);
    }
    image.setBackground(
        Theme.c0(AndroidUtilities.dp(6), Theme.x0(null, Theme.a7, false)));
    thumb.addView(image, ViewLayoutParams.frameParamsHeight(-1f, -1));
    if (badgeText != null) {
      TextView badge = new TextView(context);
      badge.setText(badgeText);
      badge.setTextColor(Color.WHITE);
      badge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
      badge.setPadding(
          AndroidUtilities.dp(6),
          AndroidUtilities.dp(2),
          AndroidUtilities.dp(6),
          AndroidUtilities.dp(2));
      badge.setBackground(
          Theme.c0(AndroidUtilities.dp(8), 0x99000000));
      thumb.addView(
          badge,
          ViewLayoutParams.frameParamsWithMargins(-2f, 4f, 0f, 0f, 4f, -2, Gravity.BOTTOM | Gravity.START));
    }
    TextView remove = new TextView(context);
    remove.setText("\u2715");
    remove.setTextColor(Color.WHITE);
    remove.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    remove.setGravity(Gravity.CENTER);
    remove.setBackground(Theme.K(AndroidUtilities.dp(20), 0x99000000));
    remove.setContentDescription(localeHelper.delete());
    thumb.addView(
        remove,
        ViewLayoutParams.frameParamsWithMargins(
            20f, 0f, 2f, 2f, 0f, 20, Gravity.TOP | Gravity.END));
    thumb.setOnClickListener(new RunnableClickListener(4, removeClickListener));
    return thumb;
  }

  /**
   * Does nothing while a is null; callers invoke it after changing the fields U reads.
   */
  public void refreshFooter() {
    if (a != null) {
      a.V2.N(true);
    }
  }

  @Override
  public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed picks are ignored. Gallery photos can arrive as ClipData with several
    // items or as a single data Uri.
    if (resultCode != Activity.RESULT_OK) return;
    if (requestCode == CAMERA_REQUEST && data != null) {
      ArrayList<Uri> result = new ArrayList<>();
      ClipData clipData = data.getClipData();
      if (clipData != null) {
        for (int i = 0; i < clipData.getItemCount(); i++) {
          Uri uri = clipData.getItemAt(i).getUri();
          if (uri != null) result.add(uri);
        }
      } else if (data.getData() != null) {
        result.add(data.getData());
      }
      addMedia(result);
      return;
    }
    // Camera photos are read from cameraFile, not from the result intent.
    if (requestCode == CAMERA_CAPTURE_REQUEST && cameraFile != null) {
      ArrayList<Uri> result = new ArrayList<>();
      result.add(Uri.fromFile(cameraFile));
      addMedia(result);
      return;
    }
    if (requestCode == RECORD_VIDEO_REQUEST && data != null && data.getData() != null) {
      addVideo(data.getData());
      return;
    }
    // For a recorded video, a returned Uri is used first and cameraFile is the fallback.
    if (requestCode == RECORD_VIDEO_CAPTURE_REQUEST) {
      Uri uri = data != null && data.getData() != null ? data.getData() : null;
      if (uri == null && cameraFile != null) {
        uri = Uri.fromFile(cameraFile);
      }
      if (uri != null) addVideo(uri);
    }
  }

  /**
   * The name combines the current time with a random int, so repeated captures get distinct files;
   * the file is exposed through the app's FileProvider authority.
   */
  public Uri createCaptureUri(String suffix) {
    cameraFile =
        new File(
            FileLoader.getDirectory(4),
            "luckgram_square_capture_"
                + System.currentTimeMillis()
                + "_"
                + Utilities.random.nextInt(Integer.MAX_VALUE)
                + suffix);
    return FileProvider.getUriForFile(
        ApplicationLoader.applicationContext,
        ApplicationLoader.getApplicationId() + ".provider",
        cameraFile);
  }

  @Override
  public void W(c71 item, View view, float x) {
    // Taps on the add and remove rows are ignored while media is being prepared or a post is being
    // sent.
    if (item.d == TYPE_ADD && !uploading && !posting) {
      handleMediaItemClick(item);
    } else if (item.d == TYPE_REMOVE && !posting && !uploading) {
      handleRemoveMediaClick();
    }
  }

  @Override
  public boolean X(c71 item, View view) {
    return false;
  }
}
