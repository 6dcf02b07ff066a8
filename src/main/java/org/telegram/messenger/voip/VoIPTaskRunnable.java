/*
 * Multi-purpose Runnable whose kind code picks one of nine unrelated jobs. Each job reads the same
 * four slots (target, an int, payload, flag) under its own meaning. The int slot is an account in
 * some jobs and a request id, link index or file type in others. Several jobs compare a stored
 * request id with the target's current one and quit when they differ, so results of superseded
 * requests are dropped. The four constructors fill the slots in different argument orders, and two
 * of them fix the kind to 2 or 5.
 */
package org.telegram.messenger.voip;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import app.ai3.AiErrorMessages;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.DownloadController;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageLoader;
import org.telegram.messenger.MrzRecognizer;
import org.telegram.messenger.SecureDocument;
import org.telegram.messenger.SecureDocumentKey;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.SharedConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.LoadingFileCell;
import org.telegram.ui.Components.MediaLoadingView;
import org.telegram.ui.Components.GlobalSearchAdapter;
import org.telegram.ui.Components.ComponentTaskRunnable;
import org.telegram.ui.Components.MessagesSearchAdapter;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.PassportDocumentsFragment;
import org.telegram.ui.UiClickListener;
import org.telegram.ui.PinUndoCallback;
import org.telegram.ui.UiTaskRunnable;
import org.telegram.ui.DocumentsFragmentDelegate;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.GroupCallView;

import app.bitstream.CacheKeyBuilder;
import feed.FeedUser;
import app.ocr.OcrOption;
import app.util.ViewLayoutParams;

public final class VoIPTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Its type depends on kind; each case casts it, and a wrong pairing fails only when run()
     * executes.
     */
    public final Object target;
    /**
     * Despite the name, this slot also carries a request id, link index or file type, depending on
     * kind.
     */
    public final int account;
    public final Object payload;
    public final boolean flag;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VoIPService.handleStringResult(this.account, (String) this.payload, (VoIPService) this.target, this.flag);
                return;
            case 1:
                // The target ConnectionsManager instance is passed to the static postRunnable
                // together with the payload Runnable, the int and the flag.
                ConnectionsManager.postRunnable((ConnectionsManager) this.target, (Runnable) this.payload, this.account, this.flag);
                return;
            case 2:
                PinUndoCallback pinCallback = (PinUndoCallback) this.target;
                boolean cancelled = this.flag;
                int undoRequestId = this.account;
                AccountFragment accountFragment = pinCallback.fragment;
                // When the flag is false, the pending unpin is carried out. With unpinOneByOne
                // set, each message id in the payload list goes through pinMessage; otherwise
                // unpinAllMessages runs once for the current chat and user.
                if (!cancelled) {
                    if (accountFragment.unpinOneByOne) {
                        for (int i = 0; i < ((ArrayList) this.payload).size(); i++) {
                            accountFragment.getMessagesController().pinMessage(accountFragment.currentChat, accountFragment.currentUser, ((Integer) ((ArrayList) this.payload).get(i)).intValue(), true, false, false);
                        }
                    } else {
                        accountFragment.getMessagesController().unpinAllMessages(accountFragment.currentChat, accountFragment.currentUser);
                    }
                }
                // Clears pendingUnpin only if no newer unpin replaced this one. For example, id 3
                // against a fragment id of 4 leaves the newer pending entry in place.
                if (undoRequestId == accountFragment.unpinRequestId) {
                    accountFragment.pendingUnpin = null;
                    return;
                }
                return;
            case 3:
                GlobalSearchAdapter searchAdapter = (GlobalSearchAdapter) this.target;
                int searchRequestId = this.account;
                TLRPC.TL_messages_searchGlobal searchRequest = (TLRPC.TL_messages_searchGlobal) this.payload;
                boolean searchLoadMore = this.flag;
                // Retries only if this is still the adapter's latest search and the query text is
                // unchanged. If the user has typed since, the id or lastQuery differs and nothing
                // is sent. TextUtils.equals also treats two null queries as equal.
                if (searchRequestId != searchAdapter.searchRequestId || !TextUtils.equals(searchRequest.q, searchAdapter.lastQuery)) {
                    return;
                }
                // Resends the same request object with a kind 1 VoipSearchDelegate carrying the
                // same id and load-more flag, so its response can be checked the same way.
                ConnectionsManager.getInstance(searchAdapter.currentAccount).sendRequest(searchRequest, new VoipSearchDelegate(searchAdapter, searchRequestId, searchRequest, searchLoadMore, 1));
                return;
            case 4:
                MessagesSearchAdapter listAdapter = (MessagesSearchAdapter) this.target;
                int listRequestId = this.account;
                TLRPC.TL_messages_searchGlobal listRequest = (TLRPC.TL_messages_searchGlobal) this.payload;
                boolean listLoadMore = this.flag;
                if (listRequestId != listAdapter.searchRequestId || !TextUtils.equals(listRequest.q, listAdapter.lastQuery)) {
                    return;
                }
                // Mirrors kind 3 for the messages-search adapter, using a kind 2
                // VoipSearchDelegate.
                ConnectionsManager.getInstance(listAdapter.currentAccount).sendRequest(listRequest, new VoipSearchDelegate(listAdapter, listRequestId, listRequest, listLoadMore, 2));
                return;
            case 5:
                MediaLoadingView loadingView = (MediaLoadingView) this.target;
                boolean finished = this.flag;
                int currentAccount = this.account;
                LoadingFileCell loadingFileCell = (LoadingFileCell) this.payload;
                // A finished load with no photo, document or web file is marked as load state 2
                // and loadFinished.
                if (finished && loadingView.photo == null && loadingView.document == null && loadingView.webFile == null) {
                    loadingView.loadState = 2;
                    loadingView.loadFinished = true;
                }
                loadingView.loading = false;
                // A reload requested during this load, and not cancelled, restarts at once. It
                // skips the reset below, so the loading-file observer is not removed.
                if (!loadingView.cancelled && loadingView.reloadRequested) {
                    loadingView.reload(true);
                    return;
                } else {
                    // Otherwise the view falls back to its first source and unregisters the
                    // observer from that account's DownloadController. It then refreshes its state
                    // and visibility.
                    loadingView.currentSource = loadingView.sources[0];
                    DownloadController.getInstance(currentAccount).removeLoadingFileObserver(loadingFileCell);
                    loadingView.updateState();
                    loadingView.checkVisibility();
                }
                break;
            case 6:
                GroupCallView groupCallView = (GroupCallView) this.target;
                TLObject response = (TLObject) this.payload;
                int linkIndex = this.account;
                boolean forcedShow = this.flag;
                String[] inviteLinks = groupCallView.inviteLinks;
                // Stores this response's link at the given index. Any other response, including
                // null after an error, records an empty string so the slot still counts as
                // arrived.
                if (response instanceof TL_phone.exportedGroupCallInvite) {
                    inviteLinks[linkIndex] = ((TL_phone.exportedGroupCallInvite) response).link;
                } else {
                    inviteLinks[linkIndex] = "";
                }
                // wait until both links have arrived; empty ones mean no link
                for (int i = 0; i < 2; i++) {
                    String link = inviteLinks[i];
                    // A null slot means that response has not arrived yet, so this run stops
                    // without showing anything.
                    if (link == null) {
                        return;
                    }
                    if (link.length() == 0) {
                        inviteLinks[i] = null;
                    }
                }
                // Unless the display is forced, a user who can manage a call that does not make
                // joiners muted loses link 0, leaving only link 1.
                if (!forcedShow && groupCallView.canManageCall() && !groupCallView.call.call.join_muted) {
                    inviteLinks[0] = null;
                }
                // With no links left and a public chat, the fallback link is linkPrefix, a slash
                // and the public username (prefix P and username U give "P/U"). It is passed as
                // the second link with the true flag.
                if (inviteLinks[0] == null && inviteLinks[1] == null && ChatObject.isPublic(groupCallView.currentChat)) {
                    groupCallView.showInviteLinks(null, groupCallView.accountInstance.getMessagesController().linkPrefix + "/" + ChatObject.getPublicUsername(groupCallView.currentChat), true, forcedShow);
                    return;
                } else {
                    groupCallView.showInviteLinks(inviteLinks[0], inviteLinks[1], false, forcedShow);
                    return;
                }
            case 7:
                PassportDocumentsFragment documentsFragment = (PassportDocumentsFragment) this.target;
                ArrayList mediaList = (ArrayList) this.payload;
                int fileType = this.account;
                boolean recognizeMrz = this.flag;
                boolean recognized = false;
                // Handles up to 20 picked items when uploadingFileType is 0 or 4, otherwise only
                // the first. For example, 25 items with type 4 process 20, and 3 items with type 1
                // process 1.
                for (int i = 0; i < Math.min((documentsFragment.uploadingFileType == 0 || documentsFragment.uploadingFileType == 4) ? 20 : 1, mediaList.size()); i++) {
                    SendMessagesHelper.SendingMediaInfo sendingMediaInfo = (SendMessagesHelper.SendingMediaInfo) mediaList.get(i);
                    // Each image is decoded within 2048 by 2048. Items that fail to decode or to
                    // save are skipped without notice.
                    Bitmap loadBitmap = ImageLoader.loadBitmap(sendingMediaInfo.path, sendingMediaInfo.uri, 2048.0f, 2048.0f, false);
                    if (loadBitmap != null) {
                        TLRPC.PhotoSize scaleAndSaveImage = ImageLoader.scaleAndSaveImage(loadBitmap, 2048.0f, 2048.0f, 89, false, 320, 320);
                        if (scaleAndSaveImage != null) {
                            TLRPC.TL_secureFile secureFile = new TLRPC.TL_secureFile();
                            TLRPC.FileLocation fileLocation = scaleAndSaveImage.location;
                            // The saved photo's location becomes the secure file's identity:
                            // volume_id narrowed to int as dc_id, local_id as id, and the date in
                            // current Unix seconds.
                            secureFile.dc_id = (int) fileLocation.volume_id;
                            secureFile.id = fileLocation.local_id;
                            secureFile.date = (int) (System.currentTimeMillis() / 1000);
                            DocumentsFragmentDelegate fragmentDelegate = (DocumentsFragmentDelegate) documentsFragment.delegate;
                            // Rebuilds the saved file's path from directory 4, a slash, the dc_id
                            // and an underscore, with the id and ".jpg" handed over to be
                            // appended.
                            String path = CacheKeyBuilder.appendAndBuild(new StringBuilder().append(FileLoader.getDirectory(4)).append("/").append(secureFile.dc_id).append("_"), secureFile.id, ".jpg");
                            PassportDocumentsFragment encryptingFragment = fragmentDelegate.fragment;
                            // encrypt the saved image in place
                            byte[] fileData = new byte[(int) new File(path).length()];
                            RandomAccessFile randomAccessFile = null;
                            try {
                                // The buffer is sized to the file length before opening. Mode
                                // "rws" makes the later overwrite reach storage synchronously,
                                // content and metadata included.
                                randomAccessFile = new RandomAccessFile(path, "rws");
                                randomAccessFile.readFully(fileData);
                            } catch (Exception ignored) {
                            }
                            FeedUser encrypted = encryptingFragment.encryptFile(fileData);
                            try {
                                // The encrypted bytes overwrite the file from offset 0, and any
                                // exception here is swallowed.
                                randomAccessFile.seek(0);
                                randomAccessFile.write((byte[]) encrypted.data);
                                randomAccessFile.close();
                            } catch (Exception ignored) {
                            }
                            // The document combines the key, hash and secret from encryptFile with
                            // the secure file and path. Its type comes from the int slot before it
                            // is handed to the UI thread.
                            SecureDocument secureDocument = new SecureDocument((SecureDocumentKey) encrypted.key, secureFile, path, (byte[]) encrypted.hash, (byte[]) encrypted.secret);
                            secureDocument.type = fileType;
                            AndroidUtilities.runOnUIThread(new ComponentTaskRunnable(documentsFragment, secureDocument, fileType, 26));
                            // MRZ recognition runs on each image until one succeeds, and later
                            // images skip it. The driver-licence flag is set from the required
                            // type. A thrown error is logged, and the next image still gets a try.
                            if (recognizeMrz && !recognized) {
                                try {
                                    MrzRecognizer.Result recognize = MrzRecognizer.recognize(loadBitmap, documentsFragment.requiredType.type instanceof TLRPC.TL_secureValueTypeDriverLicense);
                                    if (recognize != null) {
                                        recognized = true;
                                        AndroidUtilities.runOnUIThread(new UiTaskRunnable(13, documentsFragment, recognize));
                                    }
                                } catch (Throwable th) {
                                    FileLog.e(th);
                                }
                            }
                        }
                    }
                }
                // The config is saved once after the loop, even when no image was processed.
                SharedConfig.saveConfig();
                return;
            default:
                PhotoViewer photoViewer = (PhotoViewer) this.target;
                int viewerRequestId = this.account;
                ArrayList options = (ArrayList) this.payload;
                boolean usePrimary = this.flag;
                // OCR options are applied only when this is still the latest OCR request and the
                // container exists; otherwise they are discarded.
                if (photoViewer.ocrRequestId == viewerRequestId && photoViewer.ocrOptionsContainer != null) {
                    // Old chips are removed first so repeated results do not pile up.
                    photoViewer.ocrOptionsContainer.removeAllViews();
                    int count = options.size();
                    for (int i = 0; i < count; i++) {
                        OcrOption ocrOption = (OcrOption) options.get(i);
                        TextView textView = new TextView(photoViewer.parentContext);
                        // The flag selects the primary or the secondary key and value pair for
                        // localisation.
                        textView.setText(usePrimary ? AiErrorMessages.localize(ocrOption.primaryKey, ocrOption.primaryValue) : AiErrorMessages.localize(ocrOption.secondaryKey, ocrOption.secondaryValue));
                        textView.setTextColor(-1);
                        textView.setTextSize(1, 13.0f);
                        textView.setTypeface(AndroidUtilities.bold());
                        textView.setGravity(17);
                        textView.setPadding(AndroidUtilities.dp(12.0f), 0, AndroidUtilities.dp(12.0f), 0);
                        int dp = AndroidUtilities.dp(16.0f);
                        textView.setBackground(Theme.createRoundRectDrawable(dp, dp, dp, dp, -1728053248, -872415232, -872415232));
                        // Each chip's click listener receives the viewer and the chip's own
                        // option.
                        textView.setOnClickListener(new UiClickListener(7, photoViewer, ocrOption));
                        photoViewer.ocrOptionsContainer.addView(textView, ViewLayoutParams.linearParamsMargins(8.0f, 0.0f, 0.0f, 0.0f, -2, 32));
                    }
                    photoViewer.ocrOptionsContainer.setVisibility(0);
                    return;
                }
                return;
        }
    }

    /**
     * The int comes before the payload here; the overload at 432 takes them in the other order.
     */
    public VoIPTaskRunnable(Object target, int account, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.account = account;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fixes kind 2; the int is the undo request id compared against unpinRequestId.
     */
    public VoIPTaskRunnable(PinUndoCallback pinCallback, boolean flag, ArrayList messageIds, int account) {
        this.kind = 2;
        this.target = pinCallback;
        this.flag = flag;
        this.payload = messageIds;
        this.account = account;
    }

    public VoIPTaskRunnable(Object target, Object payload, int account, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.account = account;
        this.flag = flag;
    }

    /**
     * Fixes kind 5; the int is the account whose DownloadController loses the observer.
     */
    public VoIPTaskRunnable(MediaLoadingView loadingView, boolean flag, int account, LoadingFileCell loadingFileCell) {
        this.kind = 5;
        this.target = loadingView;
        this.flag = flag;
        this.account = account;
        this.payload = loadingFileCell;
    }
}
