/*
 * Routes calls from many listener interfaces through one object: each instance carries a kind code
 * plus a target and an argument, and each method casts those two values to the types its branch
 * expects. Methods that switch on kind pick a branch by it. The rest ignore kind and always cast
 * to fixed types, so the creator must pair each kind with matching target and argument objects or
 * a ClassCastException follows at call time. Branches cover dialog button actions, story privacy
 * and group call edits, gift selection and resale notices, upload progress, and row taps in a
 * story privacy chat list. Many branches hand new request handlers or further TaggedCallback
 * instances to ConnectionsManager, storage queues or background clients, so their results arrive
 * later through those objects.
 */
package org.telegram.ui.Wallet;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.car.app.notification.CarAppNotificationBroadcastReceiver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ToastBuilder;
import org.telegram.ui.Components.NotificationBuilder;
import org.telegram.ui.Components.ActionPopup;
import org.telegram.ui.TwoStepVerificationActivity;
import org.telegram.ui.StringUtils;
import org.telegram.ui.StoryRequestHandler;
import org.telegram.ui.ProgressRunnable;
import org.telegram.ui.GiftView;
import org.telegram.ui.PhraseHandler;
import org.telegram.ui.WearAuthHelper;

/**
 * Shared callback; what each method does depends on {@link #kind}.
 */
public final class TaggedCallback implements org.telegram.ui.ActionBar.ActionBarCallback,
        com.google.android.gms.tasks.OnSuccessListener,
        extractor.SuccessCallback,
        functional.BindCallback, widgets.DispatchCallback, org.telegram.messenger.Utilities.Callback5,
        org.telegram.ui.Components.DialogCallback, org.telegram.ui.FragmentDelegate, org.telegram.ui.FragmentCallback,
        app.square.ItemBuilder, handlers.ResultHandler, storyprivacy.StoryEditorCallback,
        androidx.car.app.utils.c_2 {

    /**
     * Branch selector, read only by methods that switch on it. The dialog password branch builds
     * an instance with kind 17. That instance later reaches the default branch of
     * onPasswordChecked, because 17 is not 0x0f.
     */
    public final int kind;
    /**
     * Main object the chosen branch acts on. Its runtime type must match the cast in the branch
     * selected by kind.
     */
    public final Object target;
    /**
     * Second captured value for the branch, such as a dialog, an input field, a list or a weak
     * reference. It follows the same type-matching rule as target.
     */
    public final Object argument;

    /**
     * Stores the three values without any checks. A mismatch between kind and the stored types
     * only shows up when a method casts them.
     */
    public TaggedCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Ignores kind. It treats target as an IStartCarApp and argument as the Intent passed to
     * startCarApp.
     */
    @Override
    public void call() {
        int receiverFlag = CarAppNotificationBroadcastReceiver.a;
        ((androidx.car.app.IStartCarApp) target).startCarApp((android.content.Intent) argument);
    }

    private void onViewMoved(android.view.View view, float f, float f2) {
    }

    private void onViewResized(android.view.View view, float f, float f2) {
    }

    /**
     * Moves the tracker to the rectangle's top-left corner, then asks the weakly held view to
     * redraw so it reflects the new position.
     */
    @Override
    public void onBoundsChanged(android.graphics.RectF rectF, android.view.View view) {
        tracking.BoundsTracker tracker = (tracking.BoundsTracker) target;
        // A WeakReference does not stop the view from being garbage collected, so get() may return
        // null once the view is gone.
        Reference ref = (WeakReference) argument;
        tracker.moveTo(rectF.left, rectF.top);
        View trackedView = (View) ref.get();
        // This guard skips the redraw once the view has been collected.
        if (trackedView != null) {
            trackedView.invalidate();
        }
    }

    /**
     * Toggles gift selection for a tapped list row. Example: with selectedGiftId 42, tapping gift
     * 42 clears it to 0 and disables the button. Tapping gift 7 then selects 7 and enables the
     * button. Zero therefore means that nothing is selected.
     */
    @Override
    public void run(Object p1, Object p2, Object p3, Object p4, Object p5) {
        gifts.GiftPicker picker = (gifts.GiftPicker) target;
        storyprivacy.ProgressButton button = (storyprivacy.ProgressButton) argument;
        ListItem listItem = (ListItem) p1;
        View view = (View) p2;
        // The tapped ListItem's payload must be a SavedStarGift. Its gift id is what gets compared
        // and stored.
        long id = ((TL_stars.SavedStarGift) listItem.payload).gift.id;
        if (picker.selectedGiftId == id) {
            picker.selectedGiftId = 0L;
        } else {
            picker.selectedGiftId = id;
        }
        // The button is enabled only while some gift is selected, that is, while selectedGiftId is
        // non-zero.
        button.setEnabled(picker.selectedGiftId != 0L);
        // Sibling GiftViews are updated only when the tapped view sits in a ViewGroup. Each one is
        // marked selected exactly when its id equals the new selection, and the rest are cleared,
        // with animation.
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof GiftView) {
                    GiftView giftView = (GiftView) child;
                    giftView.setSelectedAnimated(picker.selectedGiftId == giftView.getGiftId(), true);
                }
            }
        }
    }

    /**
     * Hands the consumer supplied at call time the event source's window index and period id,
     * together with the key captured in argument.
     */
    @Override
    public void accept(Object p1) {
        dispatch.EventSource response = (dispatch.EventSource) target;
        mediasource.ResultKey key = (mediasource.ResultKey) argument;
        mediasource.ResultConsumer consumer = (mediasource.ResultConsumer) p1;
        consumer.onResult(response.windowIndex, (mediasource.PeriodId) response.periodId, key);
    }

    /**
     * Kind 0x18 sends new privacy rules for an existing story. Every other kind syncs the pinned
     * state from z3 and, for live stream stories, the group call settings from z and i.
     */
    @Override
    public void onStoryOptionChanged(storyprivacy.StoryRef storyRef, boolean z, boolean z2, boolean z3, boolean z4, org.telegram.tgnet.TLRPC.InputPeer inputPeer, int i, storyprivacy.StoryTextState textState, storyprivacy.StoryOptions options) {
        switch (kind) {
            case 0x18: {
                stories.StoryViewerPage page = (stories.StoryViewerPage) target;
                TL_stories.StoryItem storyItem = (TL_stories.StoryItem) argument;
                TL_stories.TL_stories_editStory req = new TL_stories.TL_stories_editStory();
                req.peer = org.telegram.messenger.MessagesController.getInstance(page.currentAccount).getInputPeer(storyItem.dialogId);
                req.id = storyItem.id;
                // The flags field of a TL request marks which optional fields are sent. Bit 4 is
                // set together with privacy_rules.
                req.flags |= 4;
                req.privacy_rules = storyRef.rules;
                // The server response goes to StoryRequestHandler, which receives the page, text
                // state, story item and story reference.
                ConnectionsManager.getInstance(page.currentAccount).sendRequest(req, new StoryRequestHandler(page, textState, storyItem, storyRef, 18));
                break;
            }
            default: {
                stories.StoryPageHolder pageHolder = (stories.StoryPageHolder) target;
                storyprivacy.StoryEditorState editorState = (storyprivacy.StoryEditorState) argument;
                stories.StoryViewerPage fragment = pageHolder.page;
                stories.StoryState storyState = fragment.currentStory;
                org.telegram.tgnet.tl.TL_stories.StoryItem editStoryItem = storyState.storyItem;
                // A missing story item counts as not pinned, so a request with z3 true still
                // triggers updatePinned.
                boolean storyPinned = editStoryItem != null && editStoryItem.pinned;
                // The pinned update runs only when the requested value z3 differs from the story's
                // current state.
                if (storyPinned != z3) {
                    org.telegram.messenger.MessagesController.getInstance(fragment.currentAccount).getStoriesController().updatePinned(fragment.dialogId, fragment.storyItems, z3, null);
                }
                org.telegram.tgnet.tl.TL_stories.StoryItem groupStoryItem = storyState.storyItem;
                // Only stories whose media is a video stream have a group call to update. Other
                // stories skip this request entirely.
                if (groupStoryItem != null && (groupStoryItem.media instanceof org.telegram.tgnet.TLRPC.TL_messageMediaVideoStream)) {
                    org.telegram.tgnet.TLRPC.TL_messageMediaVideoStream videoStream = (org.telegram.tgnet.TLRPC.TL_messageMediaVideoStream) groupStoryItem.media;
                    org.telegram.tgnet.tl.TL_phone.toggleGroupCallSettings req = new org.telegram.tgnet.tl.TL_phone.toggleGroupCallSettings();
                    req.call = videoStream.call;
                    req.messages_enabled = z;
                    // The int value i is widened to long for the request's star price field.
                    req.send_paid_messages_stars = (long) i;
                    ConnectionsManager.getInstance(fragment.currentAccount).sendRequest(req, new app.telegram.dispatch.GroupCallRequestHandler(2, pageHolder, editorState));
                }
                break;
            }
        }
    }

    /**
     * Always returns a one-element array. It wraps a parser created by the factory when the
     * factory supports the format, and otherwise falls back to a handler built from the format
     * alone.
     */
    @Override
    public extractor.UriHandler[] resolveUriHandlers(android.net.Uri uri, java.util.Map map) {
        mediasource.UriSource source = (mediasource.UriSource) target;
        mediaformat.TrackFormat request = (mediaformat.TrackFormat) argument;
        extractor.UriHandler primary;
        if (source.parserFactory.supports(request)) {
            primary = new subtitleparse.ContentUriHandler(source.parserFactory.create(request), null);
        } else {
            primary = new subtitlestub.FileUriHandler(request);
        }
        return new extractor.UriHandler[]{primary};
    }

    /**
     * Returns false for every kind, so this callback never intercepts touches.
     */
    @Override
    public boolean shouldInterceptTouch(android.view.View view) {
        switch (kind) {
            case 0x0e:
                return false;
            default:
                return false;
        }
    }

    /**
     * Each case matches a kind to one dialog action. Several cases leave the dialog open on bad
     * input or let a request delegate close it later, so dismiss() is called only in some
     * branches.
     */
    @Override
    public void onDialogButtonClick(org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
        switch (kind) {
            // Parses the trimmed text as an int. For example, "  15 " becomes 15 and is applied to
            // both the wrapper and its slider. Text such as "abc", an empty field or a number
            // beyond int range throws. Any Throwable from applyValue or setValue is handled the
            // same way.
            case 0x0a: {
                gifts.BottomSheetWrapper wrapper = (gifts.BottomSheetWrapper) target;
                inputs.InputField inputField = (inputs.InputField) argument;
                int value;
                try {
                    value = Integer.parseInt(inputField.getText().toString().trim());
                    wrapper.applyValue(value);
                    wrapper.slider.setValue(value);
                } catch (Throwable t) {
                    // On failure the field shakes, the error is logged, and the method returns
                    // before dismiss so the user can correct the value.
                    org.telegram.messenger.AndroidUtilities.shakeView(inputField);
                    org.telegram.messenger.FileLog.e(t);
                    return;
                }
                dialog.dismiss();
                break;
            }
            // Shows progress on the pressed button and opens a password entry activity in mode 2.
            // Its passwordCallback is a kind 17 TaggedCallback targeting the sheet, so a checked
            // password ends up in sheet.onPasswordVerified.
            case 0x10: {
                app.telegram.dispatch.GiftInfoSheet sheet = (app.telegram.dispatch.GiftInfoSheet) target;
                entries.CallbackItem[] callbackItems = (entries.CallbackItem[]) argument;
                progress.ProgressHandle progressHandle = dialog.createProgress(which, true, true);
                org.telegram.ui.TwoStepVerificationActivity twoStepActivity = new org.telegram.ui.TwoStepVerificationActivity();
                twoStepActivity.passwordMode = 2;
                twoStepActivity.passwordCallback = new TaggedCallback(17, sheet, twoStepActivity);
                twoStepActivity.passwordInfo = sheet.getPasswordInfo();
                // Progress starts before loadPassword, so the indicator stays visible while
                // PasswordCheckCallback waits for the password info.
                progressHandle.start();
                twoStepActivity.loadPassword(new org.telegram.ui.PasswordCheckCallback(sheet, callbackItems, progressHandle, twoStepActivity));
                break;
            }
            // Runs the stored action first and dismisses the sheet after it.
            case 0x01: {
                Runnable action = (Runnable) target;
                BottomSheet sheet = (BottomSheet) argument;
                action.run();
                sheet.dismiss();
                break;
            }
            case 0x09:
                panels.PanelFragment.onConfirm((panels.PanelFragment) target, (panels.PanelEntry) argument);
                break;
            // Accepts names of 1 to 12 characters. For example, "" and a 13-character string both
            // shake the field and keep the dialog open, while "Gift" is passed to the callback.
            case 0x0b: {
                gifts.NameInput input = (gifts.NameInput) target;
                org.telegram.messenger.Utilities.Callback callback = (org.telegram.messenger.Utilities.Callback) argument;
                String value = input.getText().toString();
                if (value.length() > 0 && value.length() <= 12) {
                    callback.run(value);
                    dialog.dismiss();
                    // The return skips the shake below, so the error feedback runs only for
                    // rejected input.
                    return;
                }
                org.telegram.messenger.AndroidUtilities.shakeView(input);
                break;
            }
            // Dismisses first, then opens backup settings. restoreMode is the inverse of the flag,
            // so true opens it with restoreMode false.
            case 0x00: {
                BackupFragment fragment = (BackupFragment) target;
                java.lang.Boolean enableBackup = (java.lang.Boolean) argument;
                dialog.dismiss();
                BackupSettingsFragment settingsFragment = new BackupSettingsFragment();
                settingsFragment.restoreMode = !enableBackup;
                fragment.presentFragment(settingsFragment);
                break;
            }
            // Shows progress on the button, logs the event name, then enqueues a CameraRequest
            // that wraps a PhraseHandler. That handler reports through a BackupStepCallback bound
            // to the fragment and the progress handle.
            case 0x02: {
                BackupFragment fragment = (BackupFragment) target;
                BackupController controller = (BackupController) argument;
                progress.ProgressHandle progressHandle = dialog.createProgress(which, true, true);
                progressHandle.start();
                BackupStepCallback stepCallback = new BackupStepCallback(fragment, progressHandle, 1);
                BackupController.logEvent("disableBackupWithoutUpdatingPhrase");
                PhraseHandler phraseHandler = new PhraseHandler(5, controller, stepCallback);
                controller.enqueue(new org.telegram.messenger.camera.CameraRequest(controller, phraseHandler, true, false, 2));
                break;
            }
            case 0x04: {
                org.telegram.ui.web.WebViewBridge bridge = (org.telegram.ui.web.WebViewBridge) target;
                java.util.HashSet hashSet = (java.util.HashSet) argument;
                org.telegram.ui.web.WebViewBridge.applyPermissions(bridge, hashSet);
                break;
            }
            // Sends allowSendMessage for the fragment's bot. The response delegate receives the
            // fragment, the url array and this dialog, so it can act on them once the server
            // answers.
            case 0x05: {
                org.telegram.ui.web.WebBotFragment fragment = (org.telegram.ui.web.WebBotFragment) target;
                String[] urls = (String[]) argument;
                org.telegram.tgnet.tl.TL_bots.allowSendMessage req = new org.telegram.tgnet.tl.TL_bots.allowSendMessage();
                req.bot = org.telegram.messenger.MessagesController.getInstance(fragment.currentAccount).getInputUser(fragment.botId);
                org.telegram.tgnet.ConnectionsManager.getInstance(fragment.currentAccount).sendRequest(req, new app.callbacks.RequestResponseDelegate(fragment, urls, dialog, 16));
                break;
            }
            // A one-element boolean array acts as a mutable flag shared with other holders of the
            // same array. The first click marks it and cancels the JavaScript prompt, and any
            // later click finds it set and does nothing.
            case 0x06: {
                boolean[] handled = (boolean[]) target;
                android.webkit.JsResult result = (android.webkit.JsPromptResult) argument;
                if (!handled[0]) {
                    handled[0] = true;
                    result.cancel();
                }
                break;
            }
            // Issues a background DELETE for the comment, with the id URL-encoded into the path.
            // The returned call handle is kept in pendingRequests, and CommentDeleteCallback
            // receives the fragment and the item.
            case 0x16: {
                app.square.SquarePostFragment afterAuthCallback = (app.square.SquarePostFragment) target;
                app.square.VideoItem request = (app.square.VideoItem) argument;
                String path = "/v1/square/comments/" + app.square.SquareFeeds.encodeUrlComponent(request.id);
                afterAuthCallback.pendingRequests.add(app.ai3.AiClient.getInstance().runInBackground("DELETE", path, null, new app.square.CommentDeleteCallback(afterAuthCallback, request)));
                break;
            }
            // Deletes the file referenced by the DeleteRequest, then clears the uploading flag and
            // refreshes the footer to show the new state.
            case 0x13: {
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                ((java.io.File) ((app.dispatch2.DeleteRequest) argument).target).delete();
                fragment.uploading = false;
                fragment.refreshFooter();
                break;
            }
            // If a group call is present and not yet discarded, it sends discardGroupCall. If it
            // is present but already discarded, nothing happens. If there is no group call, the
            // story page closes instead.
            case 0x1a: {
                stories.StoryPageHolder pageHolder = (stories.StoryPageHolder) target;
                stories.GroupCallState state = ((stories.GroupCallHolder) argument).groupCall;
                if (state != null) {
                    if (!state.discarded) {
                        org.telegram.tgnet.tl.TL_phone.discardGroupCall discardGroupCall = new org.telegram.tgnet.tl.TL_phone.discardGroupCall();
                        discardGroupCall.call = state.call;
                        ConnectionsManager.getInstance(state.currentAccount).sendRequest(discardGroupCall, new stories.GroupCallDiscardAction(state, 4));
                        // The local call state is released right after sending, without waiting
                        // for the server response.
                        state.release();
                    }
                } else {
                    stories.StoryViewerPage.close(pageHolder.page);
                }
                break;
            }
            // Unblocks the given key through a background DELETE. DeleteRequest carries the key
            // and an UnblockCallback bound to the fragment.
            default: {
                app.discover.BlockedUsersFragment fragment = (app.discover.BlockedUsersFragment) target;
                String blockKey = (String) argument;
                app.discover.UnblockCallback onSuccess = new app.discover.UnblockCallback(fragment, blockKey);
                app.ai3.AiClient client = app.ai3.AiClient.getInstance();
                String path;
                try {
                    // URLEncoder encodes a space as "+", which is replaced here with "%20" for the
                    // path segment. For example, "a b" becomes "a+b" and then "a%20b". A literal
                    // "+" in the key is already encoded as "%2B", so the replacement leaves it
                    // alone.
                    String encoded = java.net.URLEncoder.encode(blockKey, "UTF-8");
                    path = "/v1/blocks/" + encoded.replace("+", "%20");
                } catch (Exception unused) {
                    // If encoding throws, the raw key is appended to the path unchanged.
                    path = StringUtils.concat("/v1/blocks/", blockKey);
                }
                client.runInBackground("DELETE", path, null, new app.dispatch2.DeleteRequest(blockKey, onSuccess, false, 28));
                break;
            }
        }
    }

    /**
     * Kind 0x0f passes the SRP answer to the passcode presenter with false and 0L. Any other kind,
     * including the kind 17 instance built for the gift sheet, passes it to the sheet together
     * with the password activity.
     */
    @Override
    public void onPasswordChecked(TLRPC.TL_inputCheckPasswordSRP srp) {
        switch (kind) {
            case 0x0f:
                ((app.telegram.dispatch.PasscodePresenter) target).checkPassword(false, 0L, srp, (TwoStepVerificationActivity) argument);
                break;
            default:
                ((app.telegram.dispatch.GiftInfoSheet) target).onPasswordVerified(srp, (TwoStepVerificationActivity) argument);
                break;
        }
    }

    /**
     * Target is a DeleteRequest whose own target is the compose fragment. The picked items are
     * submitted with the local path held in argument.
     */
    @Override
    public void addItems(java.util.ArrayList list) {
        app.dispatch2.DeleteRequest request = (app.dispatch2.DeleteRequest) target;
        String localPath = (String) argument;
        ((app.square.ComposePostFragment) request.target).submitPost(localPath, list, null);
    }

    /**
     * Runs after the token reaches the wear node. It logs the node name, stops the button spinner,
     * and clears the static pending request and sheet that WearAuthHelper shares across calls.
     */
    @Override
    public void onSuccess(Object p1) {
        wearable.WearNode node = (wearable.WearNode) target;
        storyprivacy.ProgressButton button = (storyprivacy.ProgressButton) argument;
        org.telegram.messenger.FileLog.d("wear-auth: /token delivered to " + (String) node.displayName);
        button.setLoading(false);
        WearAuthHelper.pendingRequest = null;
        BottomSheet sheet = WearAuthHelper.sheet;
        // The null check makes a repeated or late success harmless once the sheet has already been
        // dismissed and cleared.
        if (sheet != null) {
            sheet.dismiss();
            WearAuthHelper.sheet = null;
        }
    }

    /**
     * Converts bytes done (j) out of a total (j2) into a whole percent. Multiplying before
     * dividing keeps integer precision: for example, j=512 and j2=2048 give 51200/2048=25.
     * Progress past the total is clamped to 100, and a total of zero or less gives 0, which avoids
     * dividing by zero.
     */
    public void onProgress(long j, long j2) {
        app.colorpicker.CallbackPayload payload = (app.colorpicker.CallbackPayload) target;
        app.ai3.CancelHandle cancelHandle = (app.ai3.CancelHandle) argument;
        int progress = 0;
        if (j2 > 0) {
            progress = (int) Math.min(100, (j * 100) / j2);
        }
        // The percent is applied through ProgressRunnable on the UI thread, together with the
        // payload and the cancel handle.
        org.telegram.messenger.AndroidUtilities.runOnUIThread(new ProgressRunnable(payload, cancelHandle, progress, 19));
    }

    /**
     * Removes the sold gift from the holder's list and refreshes it. A toast then reports the
     * purchase, worded by whether the buyer id j matches the current account.
     */
    @Override
    public void onGiftResold(org.telegram.tgnet.tl.TL_stars.TL_starGiftUnique starGiftUnique, long j, boolean z) {
        app.ui.layout.GiftResaleHolder holder = (app.ui.layout.GiftResaleHolder) target;
        org.telegram.tgnet.tl.TL_stars.SavedStarGift gift = (org.telegram.tgnet.tl.TL_stars.SavedStarGift) argument;
        gifts.GiftSheet sheet = holder.sheet;
        holder.giftList.items.remove(gift);
        holder.update(true);
        // A different id means the gift was bought for another user, whose short name fills the
        // message.
        if (j != org.telegram.messenger.UserConfig.getInstance(holder.currentAccount).getClientUserId()) {
            ToastBuilder toast = NotificationBuilder.of(sheet.layout).createDocumentBulletin(starGiftUnique.getDocument(), org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.BoughtResoldGiftToTitle), org.telegram.messenger.LocaleController.formatString(org.telegram.messenger.R.string.BoughtResoldGiftToText, org.telegram.messenger.DialogObject.getShortName(holder.currentAccount, j)));
            // hideable is set to false before show(), in both branches.
            toast.hideable = false;
            toast.show();
        } else {
            // For the buyer's own purchase, the message shows the gift title followed by " #" and
            // its number. The number is appended by UiHelper.appendNumber with a ',' argument.
            ToastBuilder toast = NotificationBuilder.of(sheet.layout).createDocumentBulletin(starGiftUnique.getDocument(), org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.BoughtResoldGiftTitle), org.telegram.messenger.LocaleController.formatString(org.telegram.messenger.R.string.BoughtResoldGiftText, helpers.UiHelper.appendNumber(starGiftUnique.num, ',', new StringBuilder().append(starGiftUnique.title).append(" #"))));
            toast.hideable = false;
            toast.show();
        }
        // The action bar is refreshed only while a LaunchActivity instance exists.
        if (org.telegram.ui.LaunchActivity.instance != null) {
            org.telegram.ui.LaunchActivity.instance.actionBarLayout.refresh(true);
        }
    }

    /**
     * Kind 0x0e forwards the tapped position p3 to the auction panel. The default kind handles row
     * taps in the story privacy chat list, using p3 as the row index and p4 as the tapped view.
     */
    @Override
    public void onItemClick(float p1, float p2, int p3, View p4) {
        switch (kind) {
            case 0x0e: {
                app.ui.layout.GiftAuctionPanel panel = (app.ui.layout.GiftAuctionPanel) target;
                app.ui.layout.GiftAuctionData auctionData = (app.ui.layout.GiftAuctionData) argument;
                app.ui.layout.GiftAuctionPanel.onItemClicked(panel, auctionData, p3);
                break;
            }
            default: {
                storyprivacy.ChatListAdapter holder = (storyprivacy.ChatListAdapter) target;
                android.content.Context context = (android.content.Context) argument;
                java.util.ArrayList items = holder.items;
                selection.SelectionState selectionState = holder.selection;
                storyprivacy.SearchField searchField = holder.searchField;
                java.util.ArrayList selectedUsers = holder.selectedUsers;
                java.util.HashMap groupsSelected = holder.selectedGroups;
                storyprivacy.StoryEditorState state = holder.sheet;
                // Positions outside the current item list, such as a stale index after the list
                // changes, are ignored.
                if (p3 >= 0 && p3 < items.size()) {
                    storyprivacy.ChatListItem item = (storyprivacy.ChatListItem) items.get(p3);
                    int itemType = item.viewType;
                    // View type 3 covers the privacy option rows, the chat rows and the user rows.
                    // Rows that need a peer picker open the picker dialog instead, when the state
                    // allows it.
                    if (itemType == 3) {
                        if (item.requiresPicker && state.peerPickerEnabled) {
                            storyprivacy.ChatPickerDialog dialog = new storyprivacy.ChatPickerDialog(context, storyprivacy.StoryEditorState.accountForPicker(state), state.pickerState, state.peer, new storyprivacy.PickerCallback(holder, 0), storyprivacy.StoryEditorState.resourcesForPicker(state));
                            dialog.show();
                        } else {
                            int idx = item.optionId;
                            // Option 1: if it is not selected and contacts are already chosen, the
                            // first tap just selects it. Otherwise the option expands and the
                            // pager scrolls to page 1 to edit the list. For example, with no
                            // contacts chosen, even the first tap opens the editor.
                            if (idx == 1) {
                                if (state.selectedType != 1 && !storyprivacy.StoryEditorState.getSelectedContacts(state).isEmpty()) {
                                    state.selectedType = 1;
                                } else {
                                    state.expandedType = 1;
                                    state.pager.scrollToPage(1);
                                    state.selectedType = 1;
                                }
                                holder.updateRows(true);
                            } else if (idx == 3) {
                                // Option 3 follows the same rule, but checks the included users
                                // and included groups instead of contacts.
                                if (state.selectedType != 3 && (!state.includedUsers.isEmpty() || !state.includedGroups.isEmpty())) {
                                    state.selectedType = 3;
                                } else {
                                    state.expandedType = 3;
                                    state.pager.scrollToPage(1);
                                    state.selectedType = 3;
                                }
                                holder.updateRows(true);
                            } else if (idx == 2) {
                                // Options 2 and 4 have no list check: the first tap selects them,
                                // and a tap on the already selected option opens page 1.
                                if (state.selectedType != 2) {
                                    state.selectedType = 2;
                                } else {
                                    state.expandedType = 2;
                                    state.pager.scrollToPage(1);
                                    state.selectedType = 2;
                                }
                                holder.updateRows(true);
                            } else if (idx == 4) {
                                if (state.selectedType != 4) {
                                    state.selectedType = 4;
                                } else {
                                    state.expandedType = 4;
                                    state.pager.scrollToPage(1);
                                    state.selectedType = 4;
                                }
                                holder.updateRows(true);
                            } else {
                                // Any other positive option id drops every individual and group
                                // selection and clears the search chips before selecting that
                                // option.
                                if (idx > 0) {
                                    selectedUsers.clear();
                                    groupsSelected.clear();
                                    state.selectedType = item.optionId;
                                    searchField.spansContainer.removeAll();
                                } else {
                                    // Rows with an id of zero or less are chat or user rows, told
                                    // apart by which of item.chat or item.user is set.
                                    org.telegram.tgnet.TLRPC.Chat chat = item.chat;
                                    if (chat != null) {
                                        long id = chat.id;
                                        // Only groups counted at 200 participants or fewer can be
                                        // toggled. Larger groups trigger haptic feedback and a
                                        // GroupTooLarge alert.
                                        if (storyprivacy.StoryEditorState.getParticipantsCount(state, chat) <= 200) {
                                            // Deselecting a group clears each of its member ids in
                                            // selectionState before removing the group's entry
                                            // from the map.
                                            if (groupsSelected.containsKey(id)) {
                                                java.util.ArrayList ids = (java.util.ArrayList) groupsSelected.get(id);
                                                if (ids != null) {
                                                    for (java.util.Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
                                                        long uid = ((Long) iterator.next()).longValue();
                                                        selectionState.set(Boolean.FALSE, uid);
                                                    }
                                                }
                                                groupsSelected.remove(id);
                                                holder.updateSelectedCount(true);
                                            } else {
                                                org.telegram.messenger.MessagesController controller = org.telegram.messenger.MessagesController.getInstance(storyprivacy.StoryEditorState.accountForChat(state));
                                                org.telegram.tgnet.TLRPC.Chat chatInfo = controller.getChat(id);
                                                org.telegram.messenger.MessagesController controller2 = org.telegram.messenger.MessagesController.getInstance(storyprivacy.StoryEditorState.accountForChatFull(state));
                                                org.telegram.tgnet.TLRPC.ChatFull chatFull = controller2.getChatFull(id);
                                                org.telegram.tgnet.TLRPC.ChatParticipants participants;
                                                // Cached participants are used only if the list is
                                                // non-empty and holds at least participants_count
                                                // minus one entries. For example, with a count of
                                                // 50, 49 cached members pass but 48 do not.
                                                if (chatFull != null && (participants = chatFull.participants) != null && participants.participants != null && !chatFull.participants.participants.isEmpty() && chatFull.participants.participants.size() >= chatFull.participants_count - 1) {
                                                    holder.applyParticipants(id, chatFull.participants);
                                                } else {
                                                    // Any earlier progress dialog is dismissed first, so
                                                    // only one exists. loadingChatId records which chat
                                                    // the storage task is loading.
                                                    if (holder.progressDialog != null) {
                                                        holder.progressDialog.dismiss();
                                                        holder.progressDialog = null;
                                                    }
                                                    holder.loadingChatId = id;
                                                    holder.progressDialog = new org.telegram.ui.ActionBar.AlertDialog(holder.getContext(), 3, storyprivacy.StoryEditorState.resourcesForProgress(state));
                                                    // The progress dialog is shown after a 50 ms delay.
                                                    // LoadTask then runs on the storage queue with the
                                                    // holder, the chat, the storage and the id.
                                                    holder.progressDialog.showDelayed(50L);
                                                    org.telegram.messenger.MessagesStorage storage = org.telegram.messenger.MessagesStorage.getInstance(storyprivacy.StoryEditorState.accountForStorage(state));
                                                    storage.getStorageQueue().postRunnable(new app.folders.LoadTask(holder, chatInfo, storage, id, 28));
                                                }
                                                // After a group is added, an active search query is
                                                // cleared and the button state is refreshed.
                                                if (!TextUtils.isEmpty(holder.query)) {
                                                    searchField.setText("");
                                                    holder.query = null;
                                                    holder.updateButton(false);
                                                }
                                            }
                                        } else {
                                            // Haptic feedback is wrapped in a try block, so any
                                            // Throwable it raises does not stop the alert below
                                            // from showing.
                                            try {
                                                holder.performHapticFeedback(3, 1);
                                            } catch (Throwable ignored) {
                                            }
                                            org.telegram.ui.ActionBar.AlertDialog.Builder builder = new org.telegram.ui.ActionBar.AlertDialog.Builder(holder.getContext(), 0, storyprivacy.StoryEditorState.resourcesForAlert(state));
                                            String title = org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.GroupTooLarge);
                                            builder.setTitle(title);
                                            String message = org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.GroupTooLargeMessage);
                                            builder.setMessage(message);
                                            helpers.UiHelper.addButtonAndShow(org.telegram.messenger.R.string.OK, builder, null);
                                        }
                                    } else {
                                        org.telegram.tgnet.TLRPC.User user = item.user;
                                        if (user != null) {
                                            // A holder of type 0 switches the selection type to 0
                                            // whenever a user is tapped.
                                            if (holder.type == 0) {
                                                state.selectedType = 0;
                                            }
                                            long uid = user.id;
                                            // The working set starts as a copy of the selected
                                            // users. It is rebuilt below and written back, which
                                            // also drops duplicate ids.
                                            java.util.HashSet ids = new HashSet(selectedUsers);
                                            // Deselecting: every selected group containing this
                                            // user is dissolved, and its members become individual
                                            // selections before the user is removed. For example,
                                            // if group G contributed users 1, 2 and 3, tapping 2
                                            // removes G and leaves 1 and 3 selected on their own.
                                            if (selectedUsers.contains(uid)) {
                                                for (java.util.Iterator iterator = groupsSelected.entrySet().iterator(); iterator.hasNext(); ) {
                                                    java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
                                                    if (((java.util.ArrayList) entry.getValue()).contains(uid)) {
                                                        iterator.remove();
                                                        ids.addAll((java.util.Collection) entry.getValue());
                                                    }
                                                }
                                                ids.remove(uid);
                                                selectionState.set(Boolean.FALSE, uid);
                                            } else {
                                                // Selecting: groups that already contain this user
                                                // are dissolved into individual ids in the same way,
                                                // then the user is added.
                                                for (java.util.Iterator iterator = groupsSelected.entrySet().iterator(); iterator.hasNext(); ) {
                                                    java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
                                                    if (((java.util.ArrayList) entry.getValue()).contains(uid)) {
                                                        iterator.remove();
                                                        ids.addAll((java.util.Collection) entry.getValue());
                                                    }
                                                }
                                                ids.add(uid);
                                                if (!TextUtils.isEmpty(holder.query)) {
                                                    searchField.setText("");
                                                    holder.query = null;
                                                    holder.updateButton(false);
                                                }
                                                selectionState.set(Boolean.TRUE, uid);
                                            }
                                            // selectedUsers is refilled from a HashSet, so its
                                            // order follows set iteration rather than tap order.
                                            selectedUsers.clear();
                                            selectedUsers.addAll(ids);
                                            holder.updateSelectedCount(true);
                                        }
                                    }
                                }
                                // These refreshes run after every chat, user or generic option
                                // change in this branch, so the rows, sections and search field
                                // stay consistent.
                                holder.updateRows(true);
                                holder.updateSections(true);
                                searchField.needsUpdate = true;
                            }
                        }
                    } else if (itemType == 7) {
                        // View type 7 rows flip their CheckCell and mirror the result into
                        // item.checked. toggleId 0 sets screenshots, 1 sets keep on profile, and 2
                        // sets extraOption.
                        if (p4 instanceof org.telegram.ui.Cells.CheckCell) {
                            org.telegram.ui.Cells.CheckCell cell3 = (org.telegram.ui.Cells.CheckCell) p4;
                            cell3.setChecked(!cell3.isChecked());
                            item.checked = cell3.isChecked();
                            int optionType = item.toggleId;
                            if (optionType == 0) {
                                boolean checked = state.allowScreenshots = cell3.isChecked();
                                // The toast wording switches to the share variant when selection
                                // type 4 is active.
                                boolean isShare = state.selectedType == 4;
                                if (checked) {
                                    ToastBuilder toast = new NotificationBuilder(state.container, storyprivacy.StoryEditorState.resourcesForScreenshotsOn(state))
                                            .createRawBulletin(org.telegram.messenger.R.raw.ic_save_to_gallery, 4,
                                            org.telegram.messenger.LocaleController.getString(isShare ? org.telegram.messenger.R.string.StoryEnabledScreenshotsShare : org.telegram.messenger.R.string.StoryEnabledScreenshots));
                                    // Each toggle toast is shown animated for 5000 ms.
                                    toast.duration = 5000;
                                    toast.showAnimated(true);
                                } else {
                                    ToastBuilder toast = new NotificationBuilder(state.container, storyprivacy.StoryEditorState.resourcesForScreenshotsOff(state))
                                            .createRawBulletin(org.telegram.messenger.R.raw.passcode_lock_close, 4,
                                            org.telegram.messenger.LocaleController.getString(isShare ? org.telegram.messenger.R.string.StoryDisabledScreenshotsShare : org.telegram.messenger.R.string.StoryDisabledScreenshots));
                                    toast.duration = 5000;
                                    toast.showAnimated(true);
                                }
                            } else if (optionType == 1) {
                                boolean checked = state.keepOnProfile = cell3.isChecked();
                                // Channel peers get channel-specific keep-on-profile wording.
                                boolean isChannel = state.peer instanceof org.telegram.tgnet.TLRPC.TL_inputPeerChannel;
                                if (checked) {
                                    ToastBuilder toast = new NotificationBuilder(state.container, storyprivacy.StoryEditorState.resourcesForKeepOn(state))
                                            .createRawBulletin(org.telegram.messenger.R.raw.msg_story_keep, 4,
                                            org.telegram.messenger.LocaleController.getString(isChannel ? org.telegram.messenger.R.string.StoryChannelEnableKeep : org.telegram.messenger.R.string.StoryEnableKeep));
                                    toast.duration = 5000;
                                    toast.showAnimated(true);
                                } else {
                                    ToastBuilder toast = new NotificationBuilder(state.container, storyprivacy.StoryEditorState.resourcesForKeepOff(state))
                                            .createRawBulletin(org.telegram.messenger.R.raw.fire_on, 4,
                                            org.telegram.messenger.LocaleController.getString(isChannel ? org.telegram.messenger.R.string.StoryChannelDisableKeep : org.telegram.messenger.R.string.StoryDisableKeep));
                                    toast.duration = 5000;
                                    toast.showAnimated(true);
                                }
                                holder.updateButton(true);
                            } else if (optionType == 2) {
                                state.extraOption = cell3.isChecked();
                                holder.updateButton(true);
                            }
                        }
                    } else if (itemType == 9) {
                        // View type 9 rows are buttons. Button 0 runs the publish runnable if one
                        // is set, 1 opens the album menu, 5 requests an RTMP stream URL, and 6
                        // hides the hint.
                        int q = item.buttonId;
                        if (q == 0) {
                            storyprivacy.StoryPublishRunnable publishButton = state.publishRunnable;
                            if (publishButton != null) {
                                publishButton.run();
                            }
                        } else if (q == 1) {
                            // Albums are looked up for the peer's dialog id, or for the current
                            // account's own user id when no peer is set.
                            long did = state.peer != null ? org.telegram.messenger.DialogObject.getPeerDialogId(state.peer) : org.telegram.messenger.UserConfig.getInstance(storyprivacy.StoryEditorState.accountForSelf(state)).getClientUserId();
                            ActionPopup menu = ActionPopup.make(holder, storyprivacy.StoryEditorState.resourcesForAlbumMenu(state), p4);
                            menu.addItem(org.telegram.messenger.R.drawable.msg_addfolder, org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.StoriesAlbumNewAlbum), new stories.AlbumCreateAction(holder, did, 2), false);
                            menu.addGap();
                            ActionPopup.addAlbums(menu, state.storiesController().getAlbums(did, true), state.selectedAlbums, false, null, new widgets.PopupRequestHandler(9, holder, menu));
                            menu.show();
                        } else if (q == 5) {
                            // The progress dialog appears after a 500 ms delay. The response
                            // delegate receives it together with the holder and the request.
                            AlertDialog alertDialogPublish = new AlertDialog(holder.getContext(), 3, storyprivacy.StoryEditorState.resourcesForRtmpProgress(state));
                            alertDialogPublish.showDelayed(500L);
                            org.telegram.tgnet.tl.TL_phone.getGroupCallStreamRtmpUrl getGroupCallStreamRtmpUrl = new org.telegram.tgnet.tl.TL_phone.getGroupCallStreamRtmpUrl();
                            getGroupCallStreamRtmpUrl.live_story = true;
                            // A null peer is sent as the current user, through TL_inputPeerSelf.
                            getGroupCallStreamRtmpUrl.peer = state.peer == null ? new org.telegram.tgnet.TLRPC.TL_inputPeerSelf() : state.peer;
                            org.telegram.tgnet.ConnectionsManager.getInstance(storyprivacy.StoryEditorState.accountForRequests(state)).sendRequest(getGroupCallStreamRtmpUrl, new app.callbacks.RequestResponseDelegate(holder, alertDialogPublish, getGroupCallStreamRtmpUrl, 25));
                        } else if (q == 6) {
                            // Hiding the hint only clears the flag and refreshes the button state.
                            state.hintVisible = false;
                            holder.updateButton(true);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Has no effect for any kind, since the switch holds only an empty default.
     */
    @Override
    public void onDragUpdate(android.view.View view, float f, float f2) {
        switch (kind) {
            default:
        }
    }
}
