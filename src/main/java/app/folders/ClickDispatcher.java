/*
 * Runs one of many unrelated click actions, chosen by an integer code fixed at construction. The
 * constructor stores the code with a target and an argument, and onClick casts both to the classes
 * that code expects before acting on them. Most branches hand off to a method on the target; a few
 * build a network request, compose a bitmap or edit selection sets directly. If the code does not
 * match the runtime classes of target and argument, the cast fails with a ClassCastException only
 * when the view is clicked. Code 18 runs the boost-channels user click, and any code outside 0 to
 * 28 reaches the filter-tab branch at the end.
 */
package app.folders;

import app.callbacks.AddKeywordClickListener;
import app.callbacks.BoostResultCallback;
import app.callbacks.ConnectedBotsSection;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import app.article.ArticlePage;

import app.colorpicker.ColorPickerSheet;
import app.colorpicker.ImageUpload;
import app.colorpicker.SnapshotColorPicker;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.colorpicker.ColorPickerView;
import app.task.GridItem;
import app.task.ItemGridView;

import app.ui.extras.LimitDialog;

import app.callbacks2.BoostChannelsFragment;
import app.callbacks2.BoostRequests;
import app.callbacks2.ChannelPickerSheet;
import app.callbacks2.ChannelSelectDelegate;
import app.callbacks2.GiftCodeSheetLayout;
import app.callbacks2.ReassignBoostSheet;
import app.callbacks2.RefreshCallback;
import app.callbacks2.RequestCallback;

import app.recycler.RowHolder;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.video.VideoAds;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.FilterDelegate;
import org.telegram.ui.ActionBar.FilterTabView;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.Components.ItemCallback;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.AlertHelper;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.DialogsActivity;
import org.telegram.ui.NotesDelegate;
import org.telegram.ui.AccountFragment;

import app.util.ViewLayoutParams;

import app.pages.PageItem;

import app.ai.AiComposeController;
import app.ai.AiComposeHost;
import notes.NoteView;
import notes.PrivateNoteFragment;
import app.ai2.AiWriterPanel;
import app.ai3.CancelHandle;
import app.pro.ProUpgradeDialog;
import app.dispatch2.ProFragment;
import app.community.CommunityInviteSheet;
import app.nearby.NearbyFragment;
import app.nearby.NearbyPerson;
import app.reply.SuggestionPanel;
import app.lists.EntryListFragment;
import app.lists.EntryRowAdapter;
import app.giftcode.GiftCodeCallback;
import app.giftcode.GiftCodeLayout;
import app.sheets.ApplyButton;
import app.sheets.ChatRowDelegate;
import app.sheets.ChatRowView;
import app.share.ShareItem;
import agents.AgentBrowserView;
import agents.AgentItemView2;
import agents.AgentChipsView;
import agents.AgentLabel;
import agents.AgentMarket;
import app.animation.KeyCallback;

/** Click listener that runs one of several click actions, chosen by {@link #type}. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Codes 0 to 28 are matched explicitly, with 18 handled by the
     * outermost else, and every other value falls through to the filter-tab handling.
     */
    public final int type;
    /**
     * Object acted on. Its required class depends on type and is checked only by the cast in the
     * matching branch.
     */
    public final Object target;
    /**
     * Second input for the action, such as a context, a chat or a callback. It is cast per branch
     * just like target.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a wrong combination surfaces only at click
     * time.
     */
    public ClickDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int action = this.type;
        if (action == 0) {
            KeywordFolderFragment keywordFolderFragment = (KeywordFolderFragment) this.target;
            Context context = (Context) this.argument;
            // The limit is checked before a field is added. With ten fields already present, the
            // tap shows a bulletin and adds nothing, so this path never builds an eleventh field.
            if (keywordFolderFragment.keywordFields.size() >= 10) {
                BulletinFactory.b0(keywordFolderFragment).t(LocaleText.pick("最多 10 个关键词", "Up to 10 keywords"), null).j();
                return;
            }
            // The new field starts empty. It is focused before the keyboard is shown so that
            // typing goes into it straight away.
            View addKeywordField = keywordFolderFragment.addKeywordField(context, "");
            addKeywordField.requestFocus();
            AndroidUtilities.showKeyboard(addKeywordField);
        } else if (action == 1) {
            TL_account.TL_businessChatLink link = (TL_account.TL_businessChatLink) this.target;
            AccountFragment accountFragment = (AccountFragment) this.argument;
            // The link text is copied first, and the bulletin attached to the fragment then
            // confirms the copy.
            AndroidUtilities.addToClipboard(link.link);
            BulletinFactory.b0(accountFragment).createLinkCopiedBulletin(false).show();
        } else if (action == 2) {
            ConnectedBotsSection.onBotClick((ConnectedBotsSection) this.target, (TL_account.TL_connectedBot) this.argument);
        } else if (action == 3) {
            BottomSheet sheet = (CommunityInviteSheet) this.target;
            Runnable runnable = (Runnable) this.argument;
            // getClass() throws on a null sheet before the runnable runs. The runnable then
            // executes while the sheet is still shown, and the sheet is dismissed afterwards.
            sheet.getClass();
            runnable.run();
            sheet.dismiss();
        } else if (action == 4) {
            ((NearbyFragment) this.target).showUserDialog((NearbyPerson) this.argument);
        } else if (action == 5) {
            AiComposeController aiComposeController = (AiComposeController) this.target;
            LinearLayout linearLayout = (LinearLayout) this.argument;
            // The stored draft is cleared before it is applied, so it is restored only on the
            // first tap. The bar is removed every time either way.
            SpannableStringBuilder draft = aiComposeController.draftText;
            if (draft != null) {
                aiComposeController.draftText = null;
                aiComposeController.setInputText(draft);
            }
            aiComposeController.removeAttachedView(linearLayout);
        } else if (action == 6) {
            ((AiComposeController) ((AiComposeHost) this.target)).removeAttachedView((LinearLayout) this.argument);
        } else if (action == 7) {
            // Passes the clicked view along with the context, so the handler receives the tapped
            // view itself.
            ArticlePage.onMenuClick((ArticlePage) this.target, (Context) this.argument, view);
        } else if (action == 8) {
            NoteView noteView = (NoteView) this.target;
            NotesDelegate notesDelegate = (NotesDelegate) this.argument;
            // A tap on a collapsed note only expands it. A tap on an expanded note opens the
            // private note screen, but only when the fragment's dialog id is non-zero; with id 0
            // the tap does nothing.
            if (noteView.expanded) {
                AccountFragment fragment = notesDelegate.fragment;
                long dialogId = fragment.getDialogId();
                if (dialogId != 0) {
                    fragment.presentFragment(new PrivateNoteFragment(dialogId));
                    return;
                }
                return;
            }
            noteView.setExpanded(true);
        } else if (action == 9) {
            AiWriterPanel aiWriterPanel = (AiWriterPanel) this.target;
            AiComposeHost aiComposeHost = (AiComposeHost) this.argument;
            // Any running job is cancelled before the panel is closed. Without a job the tap only
            // closes it.
            CancelHandle cancelHandle = (CancelHandle) aiWriterPanel.job;
            if (cancelHandle != null) {
                cancelHandle.cancel();
            }
            ((AiComposeController) aiComposeHost).removeAttachedView((LinearLayout) aiWriterPanel.container);
        } else if (action == 10) {
            BottomSheet upgradeSheet = (ProUpgradeDialog) this.target;
            BaseFragment actionBarFragment = (BaseFragment) this.argument;
            // The upgrade sheet is dismissed before the new fragment is pushed on the same base
            // fragment.
            upgradeSheet.dismiss();
            actionBarFragment.presentFragment(new ProFragment());
        } else if (action == 11) {
            ColorPickerSheet colorPickerSheet = (ColorPickerSheet) this.target;
            Context context = (Context) this.argument;
            // While the state reports locked, the tap is ignored entirely.
            if (!colorPickerSheet.insetsState.isLocked()) {
                Bitmap snapshot = AndroidUtilities.snapshotView(colorPickerSheet.insetsState.getContentView());
                // The copy has the snapshot's size and a full-alpha format. It is painted in
                // order: fill colour, then background, then the snapshot on top, so each later
                // layer covers the earlier ones.
                Bitmap bitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(-16777216);
                colorPickerSheet.insetsState.drawBackground(canvas);
                canvas.drawBitmap(snapshot, 0.0f, 0.0f, null);
                // The snapshot is recycled once it has been copied. Only bitmap may be used after
                // this point.
                snapshot.recycle();
                ColorPickerView colorPicker = new SnapshotColorPicker(colorPickerSheet, context, bitmap);
                colorPickerSheet.insetsState.getContainer().addView(colorPicker, ViewLayoutParams.frameParamsHeight(-1.0f, -1));
                ImageUpload imageUpload = colorPickerSheet.insetsState;
                // Throws before the listener is created if the upload state is null.
                Objects.requireNonNull(imageUpload);
                colorPicker.setColorListener(new androidx.activity.j_2(imageUpload, 1));
                // Fades the new picker in over 150 ms with ease-out, driven through KeyCallback.
                // The controls are then hidden and the sheet dismissed while the picker stays in
                // the state's container.
                ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(150);
                animator.setInterpolator(Interpolators.EASE_OUT);
                animator.addUpdateListener(new KeyCallback(colorPicker, 7));
                animator.start();
                colorPickerSheet.insetsState.hideControls();
                colorPickerSheet.dismiss();
            }
        } else if (action == 12) {
            ItemGridView itemGridView = (ItemGridView) this.target;
            ItemCallback itemCallback = (ItemCallback) this.argument;
            GridItem[] items = itemGridView.items;
            // Nothing happens when there are no items or no items view. The item is looked up from
            // the last recorded touch coordinates, and no callback runs if none lies there.
            if (items != null && items.length != 0 && itemGridView.itemsView != null) {
                GridItem item = itemGridView.findItemAt(itemGridView.touchX, itemGridView.touchY);
                if (item != null) {
                    itemCallback.run(item);
                }
            }
        } else if (action == 13) {
            ShareItem shareItem = (ShareItem) this.target;
            // Opens a dialog through AlertHelper and passes a listener bound to this share item,
            // with code 14, for it to run.
            AlertHelper.showDialog((AccountFragment) this.argument, 41026, new AddKeywordClickListener(shareItem, 14), null);
        } else if (action == 14) {
            LimitDialog.showDetails((LimitDialog) this.target, (Context) this.argument);
        } else if (action == 15) {
            EntryRowAdapter entryRowAdapter = (EntryRowAdapter) this.target;
            RowHolder rowHolder = (RowHolder) this.argument;
            EntryListFragment entryListFragment = (EntryListFragment) entryRowAdapter.owner;
            // Row 0 of the adapter is not an entry, so the row position is shifted down by one.
            // For example, row 3 opens entry 2, while row 0 gives -1 and a row past the list end
            // is rejected.
            int position = rowHolder.getRowPosition() - 1;
            if (position >= 0 && position < entryListFragment.entries.size()) {
                EntryListFragment.openEntry(entryListFragment, position);
            }
        } else if (action == 16) {
            ReassignBoostSheet reassignBoostSheet = (ReassignBoostSheet) this.target;
            TLRPC.Chat chat = (TLRPC.Chat) this.argument;
            ArrayList boosts = reassignBoostSheet.selectedBoosts;
            // The tap is ignored when no boost is selected or a request is already loading.
            // Setting loading first keeps a second tap from sending the request again.
            if (!boosts.isEmpty() && !reassignBoostSheet.actionButton.loading) {
                reassignBoostSheet.actionButton.setLoading(true);
                // Every selected boost adds its slot, but peer ids go into a set. Three boosts
                // from two channels therefore give three slots and two ids.
                ArrayList slots = new ArrayList();
                HashSet peerIds = new HashSet();
                Iterator it = boosts.iterator();
                while (it.hasNext()) {
                    TL_stories.TL_myBoost boost = (TL_stories.TL_myBoost) it.next();
                    slots.add(Integer.valueOf(boost.slot));
                    peerIds.add(Long.valueOf(DialogObject.getPeerDialogId(boost.peer)));
                }
                // Sends the reassignment for the target chat. The result callback receives the
                // sheet, chat, slots and peer ids, and the second listener is bound to the sheet
                // with code 21.
                BoostRequests.reassign(chat.id, slots, new BoostResultCallback(reassignBoostSheet, chat, slots, peerIds, 4), new AddKeywordClickListener(reassignBoostSheet, 21));
            }
        } else if (action == 17) {
            BoostChannelsFragment boostChannelsFragment = (BoostChannelsFragment) this.target;
            ArrayList ids = (ArrayList) this.argument;
            HashSet selectedIds = boostChannelsFragment.selectedIds;
            // Each id is removed from both selectedIds and pendingIds. getClass() throws on a null
            // element before any removal for that element.
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                Long id = (Long) it.next();
                id.getClass();
                selectedIds.remove(id);
                boostChannelsFragment.pendingIds.remove(id);
            }
            // The rows are rebuilt only after every removal, so the selector, bottom button and
            // header all see the reduced selection.
            boostChannelsFragment.updateRows();
            boostChannelsFragment.selector.setSelected(true, selectedIds, new RefreshCallback(boostChannelsFragment, 5), null);
            boostChannelsFragment.updateBottomButton(true, true);
            boostChannelsFragment.updateHeader();
        } else if (action != 18) {
            if (action == 19) {
                SuggestionPanel suggestionPanel = (SuggestionPanel) this.target;
                String suggestion = (String) this.argument;
                AiComposeHost host = suggestionPanel.host;
                View undoButton = suggestionPanel.undoButton;
                // 0 is View.VISIBLE. The suggestion is applied with true only while the undo
                // button is hidden and with false once it is shown, and the button is made visible
                // after every tap.
                if (undoButton.getVisibility() != 0) {
                    ((AiComposeController) host).setInputText(suggestion, true);
                } else {
                    ((AiComposeController) host).setInputText(suggestion, false);
                }
                undoButton.setVisibility(0);
            } else if (action == 20) {
                GiftCodeLayout giftCodeLayout = (GiftCodeLayout) this.target;
                ApplyButton applyButton = (ApplyButton) this.argument;
                // When the code cannot be applied, the tap closes the sheet instead, which assumes
                // the layout is the sheet layout subclass. When it can, a tap during loading is
                // ignored.
                if (giftCodeLayout.canApply) {
                    if (!applyButton.button.loading) {
                        applyButton.setLoading(true);
                        String str2 = giftCodeLayout.slug;
                        // Both callbacks share the layout and button and differ only by code, 0
                        // and 1. They are wrapped together in the request callback for the
                        // selected account's applyGiftCode request carrying the slug.
                        GiftCodeCallback applyCallback = new GiftCodeCallback(giftCodeLayout, applyButton, 0);
                        GiftCodeCallback responseCallback = new GiftCodeCallback(giftCodeLayout, applyButton, 1);
                        ConnectionsManager instance = ConnectionsManager.getInstance(UserConfig.selectedAccount);
                        TLRPC.TL_payments_applyGiftCode tL_payments_applyGiftCode = new TLRPC.TL_payments_applyGiftCode();
                        tL_payments_applyGiftCode.slug = str2;
                        instance.sendRequest(tL_payments_applyGiftCode, new RequestCallback(responseCallback, applyCallback, 0), 2);
                    }
                } else {
                    ((GiftCodeSheetLayout) giftCodeLayout).sheet.dismiss();
                }
            } else if (action == 21) {
                AgentBrowserView agentBrowserView = (AgentBrowserView) this.target;
                String category = (String) this.argument;
                // Tapping the category that is already selected does nothing. Otherwise the new
                // category is stored before the chips update and the list refreshes.
                if (!category.equals(agentBrowserView.selectedCategory)) {
                    agentBrowserView.selectedCategory = category;
                    agentBrowserView.updateCategoryChips();
                    agentBrowserView.refresh();
                }
            } else if (action == 22) {
                AgentItemView2 agentItemView2 = (AgentItemView2) this.target;
                AgentLabel agentLabel = (AgentLabel) this.argument;
                // Hands the clicked view and the label to the host's agent menu.
                agentItemView2.host.showAgentMenu(view, agentLabel);
            } else if (action == 23) {
                AgentChipsView agentChipsView = (AgentChipsView) this.target;
                AgentLabel agentLabel = (AgentLabel) this.argument;
                AgentMarket.openAgent((DialogsActivity) agentChipsView.host, agentLabel);
            } else if (action == 24) {
                ChatRowView chatRowView = (ChatRowView) this.target;
                TLRPC.Chat chat = (TLRPC.Chat) this.argument;
                ChatRowDelegate delegate = chatRowView.delegate;
                // Without a delegate the tap does nothing. Otherwise the chat leaves the owning
                // picker's selection and the list is redrawn.
                if (delegate != null) {
                    ChannelPickerSheet channelPickerSheet = ((ChannelSelectDelegate) delegate).owner;
                    channelPickerSheet.selectedChats.remove(chat);
                    channelPickerSheet.updateList(true, true);
                }
            } else if (action == 25) {
                ((AddKeywordClickListener) this.target).run((TLRPC.TL_payments_checkedGiftCode) this.argument);
            } else if (action == 26) {
                ((AddKeywordClickListener) this.target).run((TLRPC.Chat) this.argument);
            } else if (action == 27) {
                VideoAds.onCloseClick((VideoAds) this.target, (VideoAds.CloseDrawable) this.argument, view);
            } else if (action == 28) {
                VideoAds.onAdClick((VideoAds) this.target, (TLRPC.TL_sponsoredMessage) this.argument, view);
            } else {
                ActionBarMenu actionBarMenu = (ActionBarMenu) this.target;
                FilterTabView filterTabView = (FilterTabView) this.argument;
                // indexOf gives -1 when the tab's filter is not in the list. Tapping an unselected
                // tab selects it. Tapping the selected tab only matters when its filter is
                // deletable: outside edit mode it is marked for deletion, and in edit mode the
                // filter is removed.
                int index = actionBarMenu.filters.indexOf(filterTabView.getFilter());
                if (actionBarMenu.selectedIndex != index) {
                    actionBarMenu.selectedIndex = index;
                    actionBarMenu.updateTabs();
                } else if (filterTabView.getFilter().deletable) {
                    if (!filterTabView.tab.editMode) {
                        filterTabView.setSelectedForDelete(true);
                        return;
                    }
                    PageItem filter = filterTabView.getFilter();
                    actionBarMenu.removeFilter(filter);
                    FilterDelegate filterDelegate = actionBarMenu.filterDelegate;
                    // The delegate hears of the removed filter first and then gets the full tab
                    // list. Without a delegate the filter is still removed.
                    if (filterDelegate != null) {
                        filterDelegate.onFilterRemoved(filter);
                        actionBarMenu.filterDelegate.onFiltersChanged(actionBarMenu.tabs);
                    }
                }
            }
        } else {
            // Reached only for code 18. It passes the user and the clicked view to the
            // boost-channels handler.
            BoostChannelsFragment.onUserClick((BoostChannelsFragment) this.target, (TLRPC.User) this.argument, view);
        }
    }
}
