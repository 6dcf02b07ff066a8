/*
 * Routes a view click to one of many unrelated UI actions, picked by the integer given at
 * construction. The target and payload arrive untyped, and each branch casts them to the types it
 * needs. Whoever builds a listener must therefore pair the index with objects of exactly those
 * types, or the click throws a ClassCastException. Branches drive gift auction and offer sheets,
 * the AI chat fragment, the composer's attach menu, story viewers, comment menus and the translate
 * sheet. No branch keeps state in the listener; each one reads and changes fields of the target.
 */
package org.telegram.ui.web;

import app.ai.AiComposeController;

import app.ai4.AiChatFragment;
import app.ai4.DeleteListener;
import app.ai4.ReplyListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import auction.AuctionGiftsSheet;
import app.ui.layout.GiftAuctionData;
import app.ui.layout.GiftAuctionFragment;
import app.ui.layout.GiftAuctionHolder;
import app.ui.layout.GiftAuctionPanel;
import app.ui.layout.GiftSelectionSheet;

import app.task.SelectionCallback;

import app.square.CommentActionRunnable;
import app.square.SquarePostFragment;
import app.square.DialogItemClickListener;
import app.square.PreviewEntry;
import app.square.SquareHelper;
import app.square.VideoItem;

import ui.dots.ListItem;

import creator.AlbumPickerView;
import creator.ChatPickerDialog;
import creator.ProceedButton;
import creator.StoryCallback;
import creator.StoryCreatorSheet;
import creator.StoryLinkSheet;
import creator.StoryTextState;

import app.callbacks.AccountDataLoader;
import extras.AnchorButton;
import extras.AttachAlert;

import gifts.AttributeOptionView;
import app.telegram.dispatch.GiftInfoSheet;
import gifts.GiftOfferSheet;
import app.telegram.dispatch.GiftOfferState;
import app.telegram.dispatch.GiftRecord;
import app.telegram.dispatch.GiftStatsFragment;
import app.telegram.dispatch.PasscodePresenter;
import gifts.PreviewAttributes;
import gifts.PriceInputSheet;
import gifts.StarGiftSheet;
import gifts.SubmitCallback;
import gifts.UpgradePreviewSheet;
import app.telegram.dispatch.UpgradePreviewView;

import handlers.DismissHandler;
import app.callbacks2.MenuCallback;

import app.ai3.AiErrorMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import languages.LanguageRowHolder;

import app.util.ViewLayoutParams;

import links.LinkOpener;

import app.bitstream.LocalizedStrings;

import miniapps.MiniAppLauncher;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UpdateRunnable;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ReportOptions;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.TouchHandler;
import org.telegram.ui.Cells.InputFieldCell;
import org.telegram.ui.Components.AttachActionView;
import org.telegram.ui.Components.AttachAlertBase;
import org.telegram.ui.Components.AvatarSetPopup;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.DismissClickListener;
import org.telegram.ui.Components.EnterViewHolder;
import org.telegram.ui.Components.LabelFormatter;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.PickerLayout;
import org.telegram.ui.Components.RichTextComposer;
import org.telegram.ui.Components.StoryAlert;
import org.telegram.ui.Components.ToastBuilder;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.DelayedAction;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.UiRunnable;

import app.ui.extras.ReportRequest;

import stories.ChatActivityView;
import stories.GroupCallHolder;
import stories.GroupCallState;
import stories.MediaController2;
import stories.ParticipantTask;
import stories.StoriesController;
import stories.StoryActionsDelegate;
import stories.StoryAlertHolder;
import stories.StoryPrivacyParams;

import app.translate2.LanguageSearchItem;
import app.translate2.TranslateLanguageSheet;

// Click listener whose behaviour is chosen by the action index it was created with.
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch on every click; it is fixed at construction, so an instance always
     * performs the same action.
     */
    public final int action;
    /**
     * Main object the branch acts on; its expected type depends on action, for example a
     * GiftOfferSheet for 10 or a SquarePostFragment for 19.
     */
    public final Object target;
    /**
     * Second argument, such as a callback, a context or a data item, cast per branch in the same
     * way as target.
     */
    public final Object payload;

    public SwitchClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each click reads the target's current fields, so the result reflects the target's state at
     * tap time, not at construction.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final BrowserOverlay qsb = (BrowserOverlay) target;
                final UiRunnable disableBrandingRunnable = (UiRunnable) payload;
                // The disposed flag is set first, so it is already true when the runnable and the
                // toolbar refresh run.
                qsb.disposed = true;
                disableBrandingRunnable.run();
                qsb.browser.toolbar.refresh(true);
                break;
            }
            case 1: {
                final AiChatFragment f = (AiChatFragment) target;
                final ReplyListener l = (ReplyListener) payload;
                // The ReplyListener's delegate gets the fragment and sends the prompt; nothing
                // else happens on this path.
                l.delegate.sendPrompt(f);
                break;
            }
            case 2: {
                final AiChatFragment f = (AiChatFragment) target;
                // The text is always set; focus and keyboard follow only when the input field
                // exists.
                f.setInputText((String) payload);
                if (f.inputField != null) {
                    f.inputField.requestFocus();
                    AndroidUtilities.showKeyboard(f.inputField);
                }
                break;
            }
            case 3: {
                final AiChatFragment f = (AiChatFragment) target;
                final DeleteListener l = (DeleteListener) payload;
                l.delegate.open(f);
                break;
            }
            case 4:
                AuctionGiftsSheet.onGiftClick((AuctionGiftsSheet) target, (TL_stars.TL_StarGiftAuctionAcquiredGift) payload);
                break;
            case 5: {
                final GiftAuctionFragment fragment = (GiftAuctionFragment) target;
                final GiftRecord count = (GiftRecord) payload;
                // Stats open only for a positive amount; a zero or negative amount makes the click
                // do nothing.
                if (count.amount > 0L) {
                    fragment.presentFragment(new GiftStatsFragment());
                }
                break;
            }
            case 6:
                GiftAuctionPanel.onItemClick((GiftAuctionPanel) target, (GiftAuctionData) payload);
                break;
            case 7: {
                final GiftSelectionSheet panel = (GiftSelectionSheet) target;
                final org.telegram.messenger.Utilities.Callback callback = (org.telegram.messenger.Utilities.Callback) payload;
                final HashSet set = panel.selectedIds;
                // With nothing selected the click does nothing at all: the callback does not run
                // and the sheet stays open.
                if (set.isEmpty()) break;
                final ArrayList list = new ArrayList();
                Iterator iterator = set.iterator();
                // For each selected id, the adapter's gifts are scanned in order and the first
                // match is kept, so n selections over m gifts take about n×m checks. Ids with no
                // matching gift are skipped. The result follows HashSet iteration order, not
                // adapter order.
                while (iterator.hasNext()) {
                    final long longValue = (Long) iterator.next();
                    Iterator iterator2 = panel.giftsAdapter.gifts.iterator();
                    TL_stars.SavedStarGift g = null;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        TL_stars.SavedStarGift gift = (TL_stars.SavedStarGift) iterator2.next();
                        // By Java precedence this reads as (msg_id nonzero and equal to the id) or
                        // (saved_id equal to the id), so a gift whose msg_id is 0 can still match
                        // through saved_id.
                        if (gift.msg_id != 0 && gift.msg_id == longValue || gift.saved_id == longValue) {
                            g = gift;
                            break;
                        }
                    }
                    if (g != null) {
                        list.add(g);
                    }
                }
                // The callback runs before dismiss and receives only the gifts that were found,
                // which may be fewer than the selected ids.
                callback.run(list);
                panel.dismiss();
                break;
            }
            case 8: {
                final GiftAuctionHolder holder = (GiftAuctionHolder) target;
                final UpdateRunnable ok1 = (UpdateRunnable) payload;
                final GiftOfferState offerState = holder.parent.offerState;
                // The flag is flipped, then the payload runnable runs, then update(true); the
                // runnable therefore sees the new value before the update happens.
                offerState.enabled = !offerState.enabled;
                ok1.run();
                offerState.update(true);
                break;
            }
            case 9:
                PasscodePresenter.handleClick((PasscodePresenter) target, (Context) payload, v);
                break;
            case 10: {
                final GiftOfferSheet fragment = (GiftOfferSheet) target;
                final Context context = (Context) payload;
                final String[] array = new String[6];
                int n = 0;
                // Builds six labels from durationOptions in whole hours; integer division by 3600
                // means an entry of 7200 gives 2. It also records the index whose option equals
                // selectedDuration; if none matches, n stays 0 and the picker starts on the first
                // label.
                for (int j = 0; j < 6; j++) {
                    array[j] = LocaleController.formatPluralString("GiftOfferHours", GiftOfferSheet.durationOptions[j] / 3600);
                    if (GiftOfferSheet.durationOptions[j] == fragment.selectedDuration) {
                        n = j;
                    }
                }
                final String string = LocaleController.getString(R.string.GiftOfferDuration);
                final ValueCallback runnable = new ValueCallback(fragment, 6);
                final AccountDataLoader loader = AccountDataLoader.getInstance(UserConfig.selectedAccount);
                loader.load();
                // The picker sheet is built and shown only when the loader has entries after
                // load(); otherwise the click does nothing.
                if (!loader.entries.isEmpty()) {
                    final int textColor = Theme.getColor(null, Theme.key_dialogText, false);
                    final int backgroundColor = Theme.getColor(null, Theme.key_dialogBackground, false);
                    Theme.getColor(null, Theme.key_buttonBackground, false);
                    Theme.getColor(null, Theme.key_buttonText, false);
                    Theme.getColor(null, Theme.key_dialogHint, false);
                    Theme.getColor(null, Theme.key_dialogLink, false);
                    Theme.getColor(null, Theme.key_dialogIcon, false);
                    Theme.getColor(null, Theme.key_pickerLine, false);
                    Theme.getColor(null, Theme.key_pickerSelection, false);
                    Theme.getColor(null, Theme.key_pickerHint, false);
                    final BottomSheet sheet = new BottomSheet(1, context, null, false);
                    sheet.fixNavigationBar();
                    sheet.applyBottomPadding = false;
                    final LinearLayout layout = new LinearLayout(context);
                    // 0 is horizontal; the single picker takes the whole weight sum of 1.
                    layout.setOrientation(0);
                    layout.setWeightSum(1.0F);
                    final NumberPicker picker = new NumberPicker(context, null);
                    picker.setAllItemsCount(6);
                    // Math.min(6, 8) is 6, and the range 0 to 5 matches the six label slots, so
                    // every index has a label.
                    picker.setItemCount(Math.min(6, 8));
                    picker.setTextColor(textColor);
                    // 17 is Gravity.CENTER.
                    picker.setGravity(17);
                    picker.setMinValue(0);
                    picker.setMaxValue(5);
                    picker.setValue(n);
                    layout.addView(picker, ViewLayoutParams.linearParamsWeight(1.0F, 0, 432));
                    picker.setFormatter(new LabelFormatter(array, 7));
                    final PickerLayout container = new PickerLayout(context, picker);
                    container.setOrientation(1);
                    final ViewGroup titleFrame = new FrameLayout(context);
                    final TextView titleView = new TextView(context);
                    titleView.setText(string);
                    titleView.setTextColor(textColor);
                    titleView.setTextSize(1, 20.0F);
                    titleView.setTypeface(AndroidUtilities.bold());
                    titleFrame.addView(titleView, ViewLayoutParams.frameParamsWithMargins(-2.0F, 0.0F, 12.0F, 0.0F, 0.0F, -2, 51));
                    titleView.setOnTouchListener(new TouchHandler(9));
                    container.addView(titleFrame, ViewLayoutParams.linearParamsGravityIntMargins(-1, -2, 51, 22, 0, 0, 4));
                    container.addView(layout, ViewLayoutParams.linearParamsFull(-1, -2, 1.0F, 0, 0, 12, 0, 12));
                    // Filled in after the sheet is built so the button can dismiss it.
                    final BottomSheet[] sheetHolder = new BottomSheet[1];
                    final ProceedButton selectButton = new ProceedButton(context, null, true);
                    selectButton.setText(LocaleController.getString(R.string.Select), false, true);
                    selectButton.setOnClickListener(new DismissClickListener(sheetHolder, 1));
                    container.addView(selectButton, ViewLayoutParams.linearParamsGravityIntMargins(-1, 48, 0, 16, 12, 16, 12));
                    sheet.customView = container;
                    sheet.show();
                    // Set after show(), the dismiss listener gets the ValueCallback bound to the
                    // fragment together with the picker, so its handling can read the picker's
                    // value at close time.
                    sheet.setOnDismissListener(new DismissHandler(6, runnable, picker));
                    sheet.setBackgroundColor(backgroundColor);
                    sheet.fixNavigationBar(backgroundColor);
                    sheetHolder[0] = sheet;
                }
                break;
            }
            case 11: {
                final PriceInputSheet holder = (PriceInputSheet) target;
                final SubmitCallback l2 = (SubmitCallback) payload;
                final ProceedButton proceedButton = holder.button;
                // Clicks are ignored while the button is inactive or already loading. Loading is
                // set before the callback runs, so a quick second tap hits this guard and the
                // value is not submitted twice.
                if (proceedButton.active && !proceedButton.loading) {
                    AndroidUtilities.hideKeyboard(holder.inputView);
                    proceedButton.setLoading(true);
                    l2.run(holder.value);
                    break;
                }
                break;
            }
            case 12: {
                final UpgradePreviewSheet view = (UpgradePreviewSheet) target;
                final ArrayList list = (ArrayList) payload;
                final UpgradePreviewView previewView = view.previewView;
                // Toggles between two modes. From mode 2 it previews the payload's attribute list
                // and switches to mode 1. From mode 1 it captures the current backdrop, pattern
                // and image attributes, shows that fixed set and switches to mode 2. Any other
                // mode leaves the click with no effect.
                if (view.mode == 2) {
                    previewView.setPreviewingAttributes(list);
                    view.setMode(1);
                    break;
                }
                if (view.mode == 1) {
                    view.attributes = new PreviewAttributes(previewView.getUpgradeBackdropAttribute(), previewView.getUpgradePatternAttribute(), previewView.getUpgradeImageViewAttribute());
                    previewView.setPreviewAttributes(view.attributes);
                    view.setMode(2);
                    break;
                }
                break;
            }
            case 13: {
                final AttributeOptionView option = (AttributeOptionView) target;
                final PreviewAttributes state = (PreviewAttributes) payload;
                final UpgradePreviewSheet sheet = option.sheet;
                // From mode 1, the live preview is first captured into attributes and the sheet
                // moves to mode 2, so the single-part swap below has a base to work from.
                if (sheet.mode == 1) {
                    sheet.attributes = new PreviewAttributes(sheet.previewView.getUpgradeBackdropAttribute(), sheet.previewView.getUpgradePatternAttribute(), sheet.previewView.getUpgradeImageViewAttribute());
                    sheet.setMode(2);
                }
                final int selectedTab = sheet.tabs.selected;
                PreviewAttributes updated = null;
                final PreviewAttributes current = sheet.attributes;
                if (current != null) {
                    final TL_stars.starGiftAttributeBackdrop upgradeBackdropAttribute = current.backdrop;
                    final TL_stars.starGiftAttributeModel upgradeModelAttribute = current.model;
                    final TL_stars.starGiftAttributePattern upgradePatternAttribute = current.pattern;
                    // Only the part that belongs to the selected tab is replaced with the option's
                    // value: tab 1 swaps the backdrop, tab 2 the pattern, tab 0 the model. The
                    // other two parts come from the current attributes; for example, on tab 2 a
                    // new pattern is combined with the existing backdrop and model.
                    if (selectedTab == 1) {
                        updated = new PreviewAttributes(state.backdrop, upgradePatternAttribute, upgradeModelAttribute);
                    } else if (selectedTab == 2) {
                        updated = new PreviewAttributes(upgradeBackdropAttribute, state.pattern, upgradeModelAttribute);
                    } else if (selectedTab == 0) {
                        updated = new PreviewAttributes(upgradeBackdropAttribute, upgradePatternAttribute, state.model);
                    }
                }
                // The rebuilt attributes are stored and applied to the preview view, and
                // refreshPreview() runs after both.
                sheet.attributes = updated;
                sheet.previewView.setPreviewAttributes(sheet.attributes);
                sheet.refreshPreview();
                break;
            }
            case 14:
                LinkOpener.openUrl(((GiftInfoSheet) target).getContext(), ((TL_stars.UniqueStarGiftValueInfo) payload).fragment_listed_url);
                break;
            case 15:
                ((GiftInfoSheet) target).copyLink((CharSequence) payload);
                break;
            case 16: {
                final StarGiftSheet sb = (StarGiftSheet) target;
                final ReportOptions options = (ReportOptions) payload;
                // The upgrade preview opens only when the action button is fully opaque, the sheet
                // is neither closing nor loading, and a saved gift exists. A partly faded button
                // counts as not clickable.
                if (!(sb.actionButton.getAlpha() < 1.0f) && !sb.closing && !sb.loading && sb.savedGift != null) {
                    new UpgradePreviewSheet(sb.getContext(), options, sb.currentAccount, sb.dialogId, sb.savedGift, true).show();
                }
                break;
            }
            case 17:
                LinkOpener.openLink((Context) target, ((TL_stars.StarsTransaction) payload).transaction_url);
                break;
            case 18: {
                final RichTextComposer composer = (RichTextComposer) target;
                final org.telegram.ui.Components.ListItem item = (org.telegram.ui.Components.ListItem) payload;
                final EnterViewHolder holder = composer.holder;
                // Without an enter-view holder, or without the fragment from the enter view, the
                // click does nothing.
                if (holder != null) {
                    final ChatActivityEnterView enterView = holder.enterView;
                    final int itemType = item.type;
                    final boolean checked = item.checked;
                    final AccountFragment fragment = enterView.a;
                    if (fragment != null) {
                        switch (itemType) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                // Item types 1 to 6 map to attach types: 1→1, 2→1 when checked or
                                // -1001 when not, 3→4, 4→6, 5→5 and 6→9. For example, an unchecked
                                // type 2 item gives -1001 and ends in the photo layout's menu item
                                // 15.
                                int attachType = 0;
                                if (itemType == 1) {
                                    attachType = 1;
                                }
                                else if (itemType == 2) {
                                    if (!checked) {
                                        attachType = -1001;
                                    }
                                    else {
                                        attachType = 1;
                                    }
                                }
                                else if (itemType == 3) {
                                    attachType = 4;
                                }
                                else if (itemType == 4) {
                                    attachType = 6;
                                }
                                else if (itemType == 5) {
                                    attachType = 5;
                                }
                                else {
                                    attachType = 9;
                                }
                                // The attach menu is closed and any editing message on an existing
                                // alert is cleared before the alert opens, so it does not carry
                                // over a previous message.
                                enterView.closeAttachMenu(false);
                                final AttachAlertBase footerOnlyContainer = fragment.attachAlert;
                                if (footerOnlyContainer != null) {
                                    footerOnlyContainer.setEditingMessage(null, 0);
                                }
                                fragment.openAttachAlert();
                                // For attach type 1 the alert is only opened; the follow-up action
                                // runs only for other types, and only when the alert is actually
                                // showing.
                                if (fragment.attachAlert != null && fragment.attachAlert.isShowing() && attachType != 1) {
                                    final AttachAlertBase attachAlert = fragment.attachAlert;
                                    final AttachAlertBase.MenuCallback q2 = attachAlert.menuCallback;
                                    if (attachType == 1) {
                                        break;
                                    }
                                    if (attachType == -1001) {
                                        if (attachAlert.photoLayout != null) {
                                            attachAlert.photoLayout.onMenuItemClick(15);
                                        }
                                    }
                                    else {
                                        if (q2 == null) {
                                            break;
                                        }
                                        // A new AttachActionView tagged with the attach type is
                                        // passed with position -1, so the menu callback receives
                                        // the type only through the view's tag.
                                        final View actionCell = new AttachActionView(attachAlert, attachAlert.getContext());
                                        actionCell.setTag(Integer.valueOf(attachType));
                                        q2.onItemClick(-1, actionCell);
                                    }
                                }
                                break;
                            }
                            case 7:
                                enterView.openStickerPanel();
                                break;
                            case 8:
                                enterView.closeAttachMenu(false);
                                enterView.startVoiceMessage();
                                break;
                            case 9: {
                                final AiComposeController aiWritingController = enterView.getAiWritingController();
                                if (aiWritingController == null) {
                                    break;
                                }
                                if (aiWritingController.isAvailable()) {
                                    final AnchorButton sendButton = enterView.sendButton;
                                    // The suggestions menu anchors to the send button when there
                                    // is one, otherwise to the enter view itself.
                                    aiWritingController.showSuggestionsMenu(sendButton != null ? sendButton : (View) enterView);
                                }
                                else {
                                    // When AI writing is not available, a localized hint is shown
                                    // and focus returns to the input.
                                    AvatarSetPopup.of(fragment).createSimple(R.raw.info, 36, AiErrorMessages.localize("\u5148\u8f93\u5165\u6587\u5b57\uff0c\u518d\u957f\u6309\u53d1\u9001\u952e\u9009\u300cAI \u5199\u4f5c\u300d", "Type something, then long-press send and choose AI writing")).show();
                                    enterView.focusInput();
                                    break;
                                }
                                break;
                            }
                            case 10:
                                enterView.openQuickReplies();
                                break;
                        }
                    }
                }
                break;
            }
            case 19: {
                final SquarePostFragment fragment = (SquarePostFragment) target;
                final VideoItem videoItem = (VideoItem) payload;
                final LocalizedStrings localizedStrings = fragment.strings;
                if (fragment.getParentActivity() == null) {
                    break;
                }
                final ArrayList list2 = new ArrayList();
                final ArrayList list3 = new ArrayList();
                // Labels in list2 and runnables in list3 are built side by side, so index i in one
                // matches index i in the other. A new option must be added to both lists at the
                // same position. Reply always comes first.
                list2.add(localizedStrings.chinese ? "回复" : "Reply");
                list3.add(new CommentActionRunnable(fragment, videoItem, 0));
                final PreviewEntry post2 = fragment.post;
                final String squareId2 = SquareHelper.squareId;
                // The middle option is offered only to the author of the comment or of the post.
                if (squareId2 != null && !squareId2.isEmpty() && (squareId2.equals(videoItem.author.id) || (post2 != null && squareId2.equals(post2.author.id)))) {
                    list2.add(localizedStrings.delete());
                    list3.add(new CommentActionRunnable(fragment, videoItem, 1));
                }
                // Report is offered whenever the comment's author differs from the current square
                // id, including when that id is null.
                if (!videoItem.author.id.equals(SquareHelper.squareId)) {
                    list2.add(localizedStrings.chinese ? "举报这条评论" : "Report comment");
                    list3.add(new CommentActionRunnable(fragment, videoItem, 2));
                }
                final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(fragment.getParentActivity());
                alertDialog$Builder.setTitle(videoItem.author.displayName);
                // The listener receives the runnable list, so the tapped row selects the runnable
                // at the same index.
                alertDialog$Builder.setItems((CharSequence[])list2.toArray(new CharSequence[0]), new DialogItemClickListener(list3, 2));
                alertDialog$Builder.show();
                break;
            }
            case 20: {
                final GroupCallState groupCallState = (GroupCallState) target;
                final Context parentContext = (Context) payload;
                // A null state makes the click do nothing. The later early exits use return, which
                // has the same effect here because nothing follows the switch.
                if (groupCallState == null) {
                    break;
                }
                final int account = groupCallState.account;
                // The active account is switched first when the call belongs to another account;
                // without a LaunchActivity instance the click stops here.
                if (account != UserConfig.selectedAccount) {
                    final LaunchActivity activity = LaunchActivity.instance;
                    if (activity == null) {
                        return;
                    }
                    activity.switchToAccount(account);
                }
                final BaseFragment lastFragment = LaunchActivity.getLastFragment();
                if (lastFragment == null) {
                    return;
                }
                final StoriesController storiesController = MessagesController.getInstance(account).getStoriesController();
                // The controller's copy of the story is preferred, and the copy cached on the
                // state is used only if the lookup returns null. If both are missing, nothing
                // opens.
                TL_stories.StoryItem storyItem = storiesController.findStory(groupCallState.storyId, groupCallState.dialogId);
                if (storyItem == null) {
                    storyItem = groupCallState.storyItem;
                }
                if (storyItem != null) {
                    lastFragment.getOrCreateStoryViewer().open(account, parentContext, storyItem, null);
                    // A DelayedAction runs 200 ms after the viewer opens.
                    AndroidUtilities.runOnUIThread(new DelayedAction(23), 200L);
                }
                break;
            }
            case 21: {
                final ChatActivityView page = (ChatActivityView) target;
                final StoryPrivacyParams params = (StoryPrivacyParams) payload;
                final GroupCallHolder host = page.host;
                if (params.peerId != null) {
                    final Bundle bundle = new Bundle();
                    // Non-negative ids are users. Negative ids are chats and are stored without
                    // the sign, so -1234 becomes chat_id 1234.
                    if (params.peerId >= 0L) {
                        bundle.putLong("user_id", (long) params.peerId);
                    }
                    else {
                        bundle.putLong("chat_id", -params.peerId);
                    }
                    // A message screen opens only when openMessage is set and a message id is
                    // present; in every other case the profile opens.
                    if (params.openMessage) {
                        final Integer messageId = params.messageId;
                        if (messageId != null) {
                            bundle.putInt("message_id", (int) messageId);
                            host.presentFragment(new AccountFragment(bundle));
                            break;
                        }
                    }
                    host.presentFragment(new ProfileActivity(bundle, null));
                    break;
                }
                // Without a peer id, an error toast with the hidden-account text is shown instead
                // of navigating.
                ToastBuilder toastBuilder = new AvatarSetPopup(page.containerView, page.reportOptions).createSimple(R.raw.error, 36, LocaleController.getString(R.string.StoryHidAccount));
                toastBuilder.style = 3;
                toastBuilder.display(true);
                break;
            }
            // Shows a ReportRequest for the host's current account through the actions delegate,
            // then dismisses the bottom sheet passed as payload.
            case 22:
                ((MediaController2) ((ChatActivityView) target).actionsDelegate).showDialog(new ReportRequest(((ChatActivityView) target).host.currentAccount, 14, false));
                ((BottomSheet) payload).dismiss();
                break;
            case 23: {
                ParticipantTask participantTask = (ParticipantTask) target;
                StoryAlertHolder alertHolder = (StoryAlertHolder) payload;
                ChatActivityView page = participantTask.page;
                StoryAlert alert = alertHolder.getAlert();
                // Nothing happens unless both an alert and an actions delegate exist; the action
                // menu closes only after the dialog is shown.
                if (alert != null) {
                    StoryActionsDelegate delegate = page.actionsDelegate;
                    if (delegate != null) {
                        ((MediaController2) delegate).showDialog(alert);
                        page.actionMenu.close();
                    }
                }
                break;
            }
            case 24: {
                AlbumPickerView albumPicker = (AlbumPickerView) target;
                // Selects the album with false as the second argument, then closes the albums
                // popup.
                albumPicker.selectAlbum((MediaController.AlbumEntry) payload, false);
                albumPicker.albumsPopup.dismiss();
                break;
            }
            case 25: {
                StoryLinkSheet linkSheet = (StoryLinkSheet) target;
                StoryTextState state = (StoryTextState) payload;
                final InputFieldCell inputCell = linkSheet.inputCell;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                final ClipboardManager clipboardManager = (ClipboardManager) linkSheet.getContext().getSystemService("clipboard");
                CharSequence charSequence2 = null;
                // Any failure while reading the clip, such as an empty clipboard or a missing
                // item, is logged and leaves the field unchanged. The try also covers the manager
                // call, so a null manager ends up here as well.
                try {
                    final ClipData primaryClip = clipboardManager.getPrimaryClip();
                    final CharSequence text = primaryClip.getItemAt(0).coerceToText(linkSheet.getContext());
                    charSequence2 = text;
                }
                catch (Exception ex2) {
                    FileLog.e(ex2);
                }
                final CharSequence charSequence3 = charSequence2;
                if (charSequence3 != null) {
                    inputCell.editText.setText((CharSequence)charSequence3.toString());
                    // Selects the whole pasted text, from 0 to its length.
                    inputCell.editText.setSelection(0, inputCell.editText.getText().length());
                }
                // state runs whether or not anything was pasted.
                state.run();
                break;
            }
            case 26: {
                StoryCreatorSheet creatorSheet = (StoryCreatorSheet) target;
                final Context parentContext = (Context) payload;

                // The chat picker opens on the creator's current account and its selected peers,
                // with StoryCallback(creatorSheet, 20) as the result handler.
                final ChatPickerDialog chatPickerDialog = new ChatPickerDialog(parentContext, creatorSheet.currentAccount, true, creatorSheet.selectedPeers,
                        new StoryCallback(creatorSheet, 20),
                        creatorSheet.resourcesProvider);
                chatPickerDialog.show();
                break;
            }
            case 27: {
                BottomSheet sheet = (TranslateLanguageSheet) target;
                final Runnable runnable = (Runnable) payload;
                // The sheet is dismissed before the payload runs, so the runnable executes after
                // the sheet has started closing.
                sheet.dismiss();
                runnable.run();
                break;
            }
            case 28: {
                LanguageRowHolder rowHolder = (LanguageRowHolder) target;
                LanguageSearchItem languageSearchItem = (LanguageSearchItem) payload;
                TranslateLanguageSheet sheet = (TranslateLanguageSheet) rowHolder.sheet;
                sheet.dismiss();
                // The sheet is dismissed first, then the chosen language code goes to
                // onLanguageSelected.
                sheet.onLanguageSelected.onText(languageSearchItem.code);
                break;
            }
            default:
                // Every action index not listed above ends here and launches the mini app.
                MiniAppLauncher.launch((MiniAppLauncher) target, (Context) payload);
                break;
        }
    }
}
