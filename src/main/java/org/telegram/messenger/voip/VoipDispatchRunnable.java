/*
 * Packs the arguments of six different deferred actions into seven shared fields, with each
 * constructor fixing kind and what each field holds, and run() casts the fields back for that
 * kind. Kind 0 forwards a chain-blocks response to ConferenceCall, kind 1 forwards a loaded
 * participant to InviteLinkSheet, and kind 2 opens a ReportDialog. Kind 3 applies an uploaded
 * profile photo to the current user by moving local files to the server sizes' paths and
 * refreshing the image cache, storage and a bulletin. Kind 4 decodes and orients an image file,
 * then posts a kind 5 instance through AndroidUtilities.runOnUIThread, and kind 5 closes the
 * progress dialog and opens a translation fragment over the OCR text regions. Kind 5 clears
 * TranslateState.busy on every path where no fragment ends up shown.
 */
package org.telegram.messenger.voip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.SpannableStringBuilder;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.ai3.AiErrorMessages;

import app.callbacks2.UserMentionSpan;

import app.velvavio.VelvaVioFragment;
import app.velvavio.TextRegion;
import app.velvavio.TranslateState;

import app.ocr.OcrResult;
import app.ocr.TextBlock;

import app.bitstream.CacheKeyBuilder;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageLoader;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.SheetParams;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.InviteLinkSheet;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ReportResultListener;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.ReportDialog;

import app.tasks.DelayedAction;

import app.translation.TranslateContext;

public final class VoipDispatchRunnable implements Runnable {
    public final Object handle;
    public final Object target;
    public final Object data;
    public final Object response;
    public final long userId;
    public final Object error;
    public final Object extra;

    /**
     * Kind 0: handle carries the AtomicBoolean and extra the AtomicInteger, which run() passes
     * straight back to ConferenceCall.onChainBlocksResponse.
     */
    public VoipDispatchRunnable(long userId, AtomicBoolean handle, AtomicInteger extra, ConferenceCall target, TLObject response, TLRPC.TL_error error, TL_phone.getGroupCallChainBlocks data) {
        this.kind = 0;
        this.target = target;
        this.data = data;
        this.userId = userId;
        this.response = response;
        this.error = error;
        this.handle = handle;
        this.extra = extra;
    }

    /**
     * Only kind 4 and values of 5 or more fit the field types this constructor stores. Kind 4
     * expects a File in target and an AlertDialog in data. Kind 5 expects the dialog in target
     * and a Bitmap in data.
     */
    public VoipDispatchRunnable(Object target, Object data, OcrResult response, Activity error, BaseFragment handle, long userId, TranslateContext extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.response = response;
        this.error = error;
        this.handle = handle;
        this.userId = userId;
        this.extra = extra;
    }

    /**
     * Kind 2: the error slot carries the report option bytes and handle carries the
     * AccountFragment that the result listener is built with.
     */
    public VoipDispatchRunnable(TLObject response, Activity target, h6_2 data, long userId, byte[] error, AccountFragment handle, MessageObject extra) {
        this.kind = 2;
        this.response = response;
        this.target = target;
        this.data = data;
        this.userId = userId;
        this.error = error;
        this.handle = handle;
        this.extra = extra;
    }

    /**
     * Kind 3: handle carries the local video path, and data and extra are arrays whose element 0
     * names the locally uploaded small and big files.
     */
    public VoipDispatchRunnable(TLRPC.TL_error error, AccountFragment target, TLObject response, TLRPC.FileLocation[] data, String handle, TLRPC.FileLocation[] extra, long userId) {
        this.kind = 3;
        this.error = error;
        this.target = target;
        this.response = response;
        this.data = data;
        this.handle = handle;
        this.extra = extra;
        this.userId = userId;
    }

    /**
     * Kind 1: the error, handle and extra slots carry the exported invite, the importer and the
     * channel participant.
     */
    public VoipDispatchRunnable(InviteLinkSheet target, AlertDialog data, Context response, long userId, TLRPC.TL_chatInviteExported error, TLRPC.TL_chatInviteImporter handle, TLRPC.ChannelParticipant extra) {
        this.kind = 1;
        this.target = target;
        this.data = data;
        this.response = response;
        this.userId = userId;
        this.error = error;
        this.handle = handle;
        this.extra = extra;
    }

    // Selects the action; each constructor fixes it and the meaning of the fields.
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            ConferenceCall conferenceCall = (ConferenceCall) this.target;
            TL_phone.getGroupCallChainBlocks getgroupcallchainblocks = (TL_phone.getGroupCallChainBlocks) this.data;
            TLObject tLObject = (TLObject) this.response;
            TLRPC.TL_error tL_error = (TLRPC.TL_error) this.error;
            AtomicBoolean atomicBoolean = (AtomicBoolean) this.handle;
            AtomicInteger atomicInteger = (AtomicInteger) this.extra;
            // Arguments are reordered for the handler: the user id comes first, then the two
            // atomics, the call, the response, the error and the request.
            ConferenceCall.onChainBlocksResponse(this.userId, atomicBoolean, atomicInteger, conferenceCall, tLObject, tL_error, getgroupcallchainblocks);
                break;
            case 1:
            InviteLinkSheet inviteLinkSheet = (InviteLinkSheet) this.target;
            AlertDialog alertDialogBase = (AlertDialog) this.data;
            Context context = (Context) this.response;
            TLRPC.TL_chatInviteExported tL_chatInviteExported = (TLRPC.TL_chatInviteExported) this.error;
            TLRPC.TL_chatInviteImporter tL_chatInviteImporter = (TLRPC.TL_chatInviteImporter) this.handle;
            TLRPC.ChannelParticipant channelParticipant = (TLRPC.ChannelParticipant) this.extra;
            InviteLinkSheet.onParticipantLoaded(inviteLinkSheet, alertDialogBase, context, this.userId, tL_chatInviteExported, tL_chatInviteImporter, channelParticipant);
            break;
            case 2:
            TLRPC.TL_channels_sponsoredMessageReportResultChooseOption tL_channels_sponsoredMessageReportResultChooseOption = (TLRPC.TL_channels_sponsoredMessageReportResultChooseOption) this.response;
            Activity activity = (Activity) this.target;
            h6_2 reportOptions = (h6_2) this.data;
            long reportUserId = this.userId;
            byte[] reportOption = (byte[]) this.error;
            AccountFragment accountFragment = (AccountFragment) this.handle;
            MessageObject messageObject = (MessageObject) this.extra;
            // The dialog is built from the activity, report options, user id and option bytes, and
            // the sponsored-report response becomes its current option before the listener is
            // attached and the dialog is shown.
            ReportDialog reportDialog = new ReportDialog(activity, reportOptions, reportUserId, reportOption);
            reportDialog.setOption(tL_channels_sponsoredMessageReportResultChooseOption);
            reportDialog.listener = new ReportResultListener(accountFragment, activity, reportOptions, messageObject);
            reportDialog.show();
                break;
            case 3:
            TLRPC.TL_error tL_error2 = (TLRPC.TL_error) this.error;
            AccountFragment AccountFragment = (AccountFragment) this.target;
            TLObject object = (TLObject) this.response;
            TLRPC.FileLocation[] smallSizeReference = (TLRPC.FileLocation[]) this.data;
            String videoPath = (String) this.handle;
            TLRPC.FileLocation[] videoSizeReference = (TLRPC.FileLocation[]) this.extra;
            // Only a response without an error is applied, and an error leaves the user, the files
            // and the UI untouched.
            if (tL_error2 == null) {
                TLRPC.User userCurrent = AccountFragment.getMessagesController().getUser(Long.valueOf(AccountFragment.getUserConfig().getClientUserId()));
                // With no error the response is assumed to be a TL_photos_photo, so any other type
                // throws ClassCastException here.
                TLRPC.TL_photos_photo photo = (TLRPC.TL_photos_photo) object;
                ArrayList<TLRPC.PhotoSize> sizes = photo.photo.sizes;
                // Sizes closest to 150 and 800 become the small and big photo, and a video size
                // closest to 1000 is picked only when the photo has any video sizes.
                TLRPC.PhotoSize small = FileLoader.getClosestPhotoSizeWithSize(sizes, 150);
                TLRPC.PhotoSize big = FileLoader.getClosestPhotoSizeWithSize(sizes, 800);
                TLRPC.VideoSize videoSize = photo.photo.video_sizes.isEmpty() ? null : FileLoader.getClosestVideoSizeWithSize(photo.photo.video_sizes, 1000);
                TLRPC.UserProfilePhoto userProfilePhoto = new TLRPC.TL_userProfilePhoto();
                // A fresh TL_userProfilePhoto replaces the user's photo, so photo_small or
                // photo_big stays unset when no matching size exists.
                userCurrent.photo = userProfilePhoto;
                userProfilePhoto.photo_id = photo.photo.id;
                if (small != null) {
                    userProfilePhoto.photo_small = small.location;
                }
                if (big != null) {
                    userProfilePhoto.photo_big = big.location;
                }
                // Move the locally uploaded files to the paths of the server's sizes
                if (small != null && smallSizeReference[0] != null) {
                    File smallPath = FileLoader.getInstance(AccountFragment.getCurrentAccount()).getPathToAttach(small, true);
                    FileLoader.getInstance(AccountFragment.getCurrentAccount()).getPathToAttach(smallSizeReference[0], true).renameTo(smallPath);
                    // The old and new keys are built the same way, from volume_id, an underscore,
                    // and local_id with the "@50_50" filter added by CacheKeyBuilder. The cached
                    // thumbnail is therefore moved from the local file's key to the server
                    // location's key.
                    StringBuilder oldKeyBuilder = new StringBuilder().append(smallSizeReference[0].volume_id).append("_");
                    String oldKey = CacheKeyBuilder.appendKey(smallSizeReference[0].local_id, "@50_50", oldKeyBuilder);
                    StringBuilder newKeyBuilder = new StringBuilder().append(small.location.volume_id).append("_");
                    String newKey = CacheKeyBuilder.appendKey(small.location.local_id, "@50_50", newKeyBuilder);
                    ImageLoader.getInstance().replaceImageInCache(oldKey, newKey, ImageLocation.getForUserOrChat(AccountFragment.getCurrentAccount(), userCurrent, 1), false);
                }
                // A server video size together with a local video path takes precedence: the video
                // is moved to the mp4 path and the big still image is not moved.
                if (videoSize != null && videoPath != null) {
                    File videoFile = FileLoader.getInstance(AccountFragment.getCurrentAccount()).getPathToAttach(videoSize, "mp4", true);
                    new File(videoPath).renameTo(videoFile);
                } else if (big != null && videoSizeReference[0] != null) {
                    // The file named by videoSizeReference[0] is moved to the big size's path,
                    // despite the array's name.
                    File bigPath = FileLoader.getInstance(AccountFragment.getCurrentAccount()).getPathToAttach(big, true);
                    FileLoader.getInstance(AccountFragment.getCurrentAccount()).getPathToAttach(videoSizeReference[0], true).renameTo(bigPath);
                }
                // The new photo goes to the front of the user's dialog photo list before the user
                // record is saved to storage.
                AccountFragment.getMessagesController().getDialogPhotos(userCurrent.id).addPhotoAtStart(photo.photo);
                ArrayList users = new ArrayList();
                users.add(userCurrent);
                AccountFragment.getMessagesStorage().putUsersAndChats(users, null, false, true);
                // The full info is looked up by this.userId, not by the client user id used above,
                // and receives the new profile photo before it is stored.
                TLRPC.UserFull userFull = AccountFragment.getMessagesController().getUserFull(this.userId);
                userFull.profile_photo = photo.photo;
                AccountFragment.getMessagesStorage().updateUserInfo(userFull, false);
                // The bulletin pairs the tag-processed hint title with a hint whose single tag
                // becomes a UserMentionSpan for userId.
                SpannableStringBuilder replaceTags = AndroidUtilities.replaceTags(LocaleController.getString(R.string.ApplyAvatarHintTitle));
                SpannableStringBuilder replaceSingleTag = AndroidUtilities.replaceSingleTag(LocaleController.getString(R.string.ApplyAvatarHint), new UserMentionSpan(this.userId, AccountFragment));
                BulletinFactory.of(AccountFragment).createUsersNotice(Collections.singletonList(userCurrent), replaceTags, replaceSingleTag, null).show();
            }
                break;
            case 4:
            File file = (File) this.target;
            AlertDialog alertDialogBase2 = (AlertDialog) this.data;
            OcrResult ocrResult = (OcrResult) this.response;
            Activity activity2 = (Activity) this.error;
            BaseFragment actionBarFragment = (BaseFragment) this.handle;
            TranslateContext translateContext = (TranslateContext) this.extra;
            Bitmap bitmap;
            try {
                // Decode with a sample size that keeps the longer side at most 2560 pixels
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass only reads the image bounds, so no pixels are allocated to choose
                // the sample size.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int max = Math.max(options.outWidth, options.outHeight);
                int i = 1;
                // The sample size doubles until the longer side divided by it is at most 2560. For
                // example, 6000 by 4000 gives 6000 > 2560 at 1, then 3000 > 2560 at 2, then 1500
                // at 4, so the image decodes at about 1500 by 1000. If the bounds cannot be read,
                // outWidth and outHeight are -1 and the size stays 1.
                while (max / i > 2560) {
                    i *= 2;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = i;
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options2);
                if (bitmap != null) {
                    // Apply the EXIF orientation: mirror for 2, rotate for 3, 6 and 8
                    int rotation = 0;
                    boolean flip = false;
                    try {
                        ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                        // A missing tag defaults to 1, which means no transform, and values 4, 5
                        // and 7 are also left untouched.
                        int attributeInt = exifInterface.getAttributeInt("Orientation", 1);
                        if (attributeInt == 2) {
                            flip = true;
                        } else if (attributeInt == 3) {
                            rotation = 180;
                        } else if (attributeInt == 6) {
                            rotation = 90;
                        } else if (attributeInt == 8) {
                            rotation = 270;
                        }
                    } catch (Exception ignored) {
                        // unreadable EXIF data leaves the bitmap as decoded
                    }
                    if (rotation != 0 || flip) {
                        Matrix matrix = new Matrix();
                        if (rotation != 0) {
                            // postRotate is applied before postScale, so the mirror happens after
                            // the rotation.
                            matrix.postRotate(rotation);
                        }
                        if (flip) {
                            matrix.postScale(-1.0f, 1.0f);
                        }
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        // createBitmap can return the same object when nothing changes, so the
                        // source is recycled only when a new bitmap was produced.
                        if (createBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        bitmap = createBitmap;
                    }
                }
            } catch (Throwable throwable) {
                // Any failure, including running out of memory, ends with a null bitmap, which
                // kind 5 handles the same way as finding no text.
                FileLog.e(throwable);
                bitmap = null;
            }
            long requestUserId = this.userId;
            // The result is posted to the UI thread as kind 5, with the dialog in target and the
            // bitmap in data, as that constructor's comment requires.
            AndroidUtilities.runOnUIThread(new VoipDispatchRunnable(alertDialogBase2, bitmap, ocrResult, activity2, actionBarFragment, requestUserId, translateContext, 5));
                break;
            default:
                AlertDialog alertDialogBase3 = (AlertDialog) this.target;
                Bitmap bitmap2 = (Bitmap) this.data;
                OcrResult ocrResult2 = (OcrResult) this.response;
                Activity activity3 = (Activity) this.error;
                BaseFragment actionBarFragment2 = (BaseFragment) this.handle;
                TranslateContext translateContext2 = (TranslateContext) this.extra;
                // When the progress dialog is no longer showing, the result is dropped and only
                // the busy flag is cleared.
                if (!alertDialogBase3.isShowing()) {
                    TranslateState.busy = false;
                } else {
                    alertDialogBase3.dismiss();
                    if (bitmap2 == null || !ocrResult2.hasText()) {
                        TranslateState.busy = false;
                        // A duration of 0 is Toast.LENGTH_SHORT, and AiErrorMessages.localize
                        // picks between the two given message strings.
                        Toast.makeText(activity3, AiErrorMessages.localize("图片里没有识别到要翻译的文字", "No text to translate was found in this image"), 0).show();
                    } else {
                        ArrayList regions = new ArrayList();
                        for (TextBlock next : (List<TextBlock>) ocrResult2.blocks) {
                            // Blocks without a box or with blank text are skipped, and each region
                            // gets at least one line, so a block with an empty line list is
                            // counted as 1.
                            if (next.box != null) {
                                String text = next.text;
                                if (text != null && !text.trim().isEmpty()) {
                                    regions.add(new TextRegion(next.box.left, next.box.top, next.box.right, next.box.bottom, Math.max(1, next.lines.size()), next.text));
                                }
                            }
                        }
                        // The fragment receives the oriented bitmap, the text regions, the
                        // language detected by OCR, the user id and the translate context.
                        VelvaVioFragment velvaVioFragment = new VelvaVioFragment(bitmap2, regions, ocrResult2.language, this.userId, translateContext2);
                        velvaVioFragment.loadingDialog = new DelayedAction(8);
                        // When PhotoViewer is visible the fragment opens as a sheet, and otherwise
                        // it is presented normally. If either call reports failure, through a null
                        // sheet or a false return, the busy flag is released.
                        if (PhotoViewer.hasInstance() && PhotoViewer.getInstance().isVisible()) {
                            SheetParams sheetParams = new SheetParams();
                            sheetParams.flag = true;
                            sheetParams.action = new DelayedAction(9);
                            if (actionBarFragment2.showAsSheet(velvaVioFragment, sheetParams) == null) {
                                TranslateState.busy = false;
                            }
                        } else if (!actionBarFragment2.presentFragment(velvaVioFragment)) {
                            TranslateState.busy = false;
                        }
                    }
                }
                break;
        }
    }
}
