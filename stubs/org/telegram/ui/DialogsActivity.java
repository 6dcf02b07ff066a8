// Stand-in for the messenger client's chat list (DialogsActivity, outside code; the commit also
// calls it hz and DialogsScreen): the main screen. It holds a menu whose entries call the fork's
// screens (each entry is a row that opens its screen when tapped) and, under it, the dialogs of the
// current account from the client's cache (MessagesStorage), newest first, each with its name and
// last message. The list is reloaded when a message arrives or is sent. Tapping a dialog opens its
// chat screen; in picker mode (a delegate C2 is set) it hands the dialog to the delegate instead.
package org.telegram.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.function.Supplier;

public class DialogsActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /** The menu rows (addEntry). */
    public LinearLayout listView;
    /** The dialog rows. */
    public LinearLayout dialogsListView;
    /** Delegate of the picker mode ("onlySelect" argument). */
    public bz C2;
    /** The stories strip above the list; h is its list view, the place stories open from. */
    public StoriesStrip D0 = new StoriesStrip();

    public static class StoriesStrip {
        public View h;
    }

    public DialogsActivity() {
        super();
    }

    public DialogsActivity(android.os.Bundle args) {
        super(args);
    }

    /** Picker mode: hands the chosen dialog to the delegate, as a tap on its row does. */
    public boolean selectDialog(long dialogId) {
        if (C2 == null) {
            return false;
        }
        java.util.ArrayList<org.telegram.messenger.MessagesStorage.TopicKey> dialogs = new java.util.ArrayList<>();
        dialogs.add(org.telegram.messenger.MessagesStorage.TopicKey.of(dialogId, 0));
        return C2.u(this, dialogs, null, true, false, 0, 0, null);
    }

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.dialogsNeedReload);
        getNotificationCenter().addObserver(this, NotificationCenter.didReceiveNewMessages);
        getNotificationCenter().addObserver(this, NotificationCenter.messageReceivedByServer);
        getNotificationCenter().addObserver(this, NotificationCenter.dialogFiltersUpdated);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.dialogsNeedReload);
        getNotificationCenter().removeObserver(this, NotificationCenter.didReceiveNewMessages);
        getNotificationCenter().removeObserver(this, NotificationCenter.messageReceivedByServer);
        getNotificationCenter().removeObserver(this, NotificationCenter.dialogFiltersUpdated);
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        boolean onlySelect = arguments != null && arguments.getBoolean("onlySelect", false);
        actionBar.setTitle(onlySelect ? "Select chat" : getDialogsType() == 40 ? "Hidden chats" : "Chats");
        if (parentLayout != null && parentLayout.fragmentsStack.size() > 1) {
            actionBar.setBackButtonImage(0);
            actionBar.setActionBarMenuOnItemClick(new org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
                @Override
                public void onItemClick(int id) {
                    if (id == -1) {
                        finishFragment();
                    }
                }
            });
        }
        ScrollView scroll = new ScrollView(context);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        page.addView(listView);
        if (onlySelect || getDialogsType() == 40) {
            listView.setVisibility(View.GONE);
        } else {
            // The fork's entries on the chat list: the features hub, the AI assistant, Discover.
            addEntry(context, "Luckgram features", app.ai3.LuckgramFeaturesFragment::new);
            addEntry(context, "AI assistant", null).setOnClickListener(v -> app.ai4.AiChatFragment.openLatestConversation(this));
            addEntry(context, "Discover", () -> new app.discover.DiscoverFragment(null));
            // The top of the client's "⋮" menu: proxy settings and the QR scanner. The camera is a
            // device stand-in that is always granted (permission request code 1092).
            addEntry(context, "Add proxy", null).setOnClickListener(v -> app.proxy.ProxyManager.showAddProxyDialog(this));
            addEntry(context, "Proxy settings", ProxyListActivity::new);
            // The client's account menu: the fork's account manager and its account limit on "Add account".
            addEntry(context, "Manage accounts", accounts.AccountsSettingsFragment::new);
            addEntry(context, "Add account", null).setOnClickListener(v -> accounts.AccountUtils.showLimitMessage(this));
            addEntry(context, "Scan QR code", null).setOnClickListener(v -> {
                app.link.CameraPermissions.permissionAsked = false;
                app.link.CameraPermissions.handleCameraPermission(this, 1092, new int[]{0});
            });
        }
        // The fork's pinned agents: a row of chips above the dialogs, shown when any is pinned.
        if (!onlySelect && getDialogsType() != 40) {
            agentChips = new agents.AgentChipsView(context, this);
            page.addView(agentChips);
        }
        folderTabsView = new LinearLayout(context);
        if (!onlySelect && getDialogsType() != 40) {
            page.addView(folderTabsView);
            buildFolderTabs();
        }
        dialogsListView = new LinearLayout(context);
        dialogsListView.setOrientation(LinearLayout.VERTICAL);
        page.addView(dialogsListView);
        scroll.addView(page);
        // A frame around the list, so bulletins show over it.
        fragmentView = new android.widget.FrameLayout(context);
        ((android.widget.FrameLayout) fragmentView).addView(scroll);
        reloadDialogs();
        return fragmentView;
    }

    /** The pinned-agent chips (AgentChipsView), or null in picker mode. */
    public agents.AgentChipsView agentChips;

    @Override
    public void onResume() {
        super.onResume();
        if (agentChips != null) {
            agentChips.setVisibility(agentChips.populateChips() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.dialogFiltersUpdated) {
            buildFolderTabs();
        }
        reloadDialogs();
    }

    // ---- chat folders as tabs over the list; the fork's keyword folders join them ----

    public LinearLayout folderTabsView;

    /** Tabs "All", then each folder (the fork's keyword folders added where the client loads its folders). */
    public void buildFolderTabs() {
        if (folderTabsView == null || folderTabsView.getParent() == null) {
            return;
        }
        MessagesController controller = getMessagesController();
        app.folders.KeywordFolderManager.getInstance(currentAccount).appendFolders(controller.dialogFilters);
        controller.dialogFiltersById.clear();
        for (MessagesController.DialogFilter filter : controller.dialogFilters) {
            controller.dialogFiltersById.put(filter.id, filter);
        }
        if (!controller.dialogFilters.contains(controller.selectedDialogFilter[0])) {
            controller.selectedDialogFilter[0] = null;
        }
        folderTabsView.removeAllViews();
        addFolderTab("All", null);
        for (MessagesController.DialogFilter filter : controller.dialogFilters) {
            addFolderTab(filter.name, filter);
        }
        if (app.ai3.LuckgramSettings.isEnabled("keyword_folders")) {
            addFolderTab("+ Keyword folder", null).setOnClickListener(v -> new app.folders.FilterRunnable(1, this).run());
        }
    }

    private TextView addFolderTab(String title, MessagesController.DialogFilter filter) {
        TextView tab = new TextView(folderTabsView.getContext());
        tab.setText(title);
        tab.setPadding(32, 20, 32, 20);
        boolean selected = getMessagesController().selectedDialogFilter[0] == filter;
        tab.setTextColor(selected ? 0xff3a8ad8 : 0xff707070);
        tab.setOnClickListener(v -> {
            getMessagesController().selectedDialogFilter[0] = filter;
            buildFolderTabs();
            reloadDialogs();
        });
        if (filter != null && filter.keywordFolder != null) {
            tab.setOnLongClickListener(v -> {
                presentFragment(new app.folders.KeywordFolderFragment(filter.keywordFolder.filterId));
                return true;
            });
        }
        folderTabsView.addView(tab);
        return tab;
    }

    /** Whether a dialog belongs to the selected folder: a keyword folder's matches of its chat types. */
    public boolean inSelectedFolder(long did) {
        MessagesController.DialogFilter filter = getMessagesController().selectedDialogFilter[0];
        if (filter == null || filter.keywordFolder == null) {
            return true;
        }
        java.util.HashSet matched = (java.util.HashSet) app.folders.KeywordFolderManager.getInstance(currentAccount)
                .matchedDialogsByFolder.get(filter.keywordFolder.filterId);
        TLRPC.Chat chat = did < 0 ? getMessagesController().getChat(-did) : null;
        int type = did > 0 ? 1 : chat != null && chat.broadcast ? 4 : 2;
        return matched != null && matched.contains(did) && (filter.keywordFolder.scope & type) != 0;
    }

    /** Rebuilds the dialog rows from the cache: newest dialog first, with its last message. */
    public void reloadDialogs() {
        if (dialogsListView == null) {
            return;
        }
        dialogsListView.removeAllViews();
        SQLiteCursor cursor = null;
        try {
            cursor = getMessagesStorage().getDatabase().queryFinalized("SELECT did FROM dialogs ORDER BY date DESC");
            while (cursor.next()) {
                long did = cursor.longValue(0);
                // The fork's hidden chats: only in the hidden folder (dialogsType 40), nowhere else.
                if (app.ralnedor.RalneDorManager.isChatHidden(currentAccount, did) != (getDialogsType() == 40)
                        || folderTabsView != null && folderTabsView.getParent() != null && !inSelectedFolder(did)) {
                    continue;
                }
                addDialogRow(did, lastMessageText(did));
            }
        } catch (Exception e) {
            org.telegram.messenger.FileLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.dispose();
            }
        }
    }

    private String lastMessageText(long did) throws Exception {
        SQLiteCursor cursor = getMessagesStorage().getDatabase().queryFinalized("SELECT data FROM messages_v2 WHERE uid = ? ORDER BY mid DESC LIMIT 1", did);
        try {
            if (cursor.next()) {
                NativeByteBuffer data = cursor.byteBufferValue(0);
                TLRPC.Message message = data == null ? null : TLRPC.Message.TLdeserialize(data, data.readInt32(false), false);
                if (message != null && message.message != null) {
                    return message.message;
                }
            }
            return "";
        } finally {
            cursor.dispose();
        }
    }

    private void addDialogRow(long did, String lastMessage) {
        Context context = dialogsListView.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 20, 32, 20);
        TextView name = new TextView(context);
        name.setText(getDialogName(currentAccount, did));
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.addView(name);
        TextView text = new TextView(context);
        text.setText(lastMessage);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        text.setSingleLine(true);
        row.addView(text);
        row.setOnClickListener(v -> {
            if (C2 != null) {
                selectDialog(did);
            } else {
                presentFragment(AccountFragment.newInstance(did));
            }
        });
        // Long press: the fork's Hide / Unhide (hidden chats).
        row.setOnLongClickListener(v -> {
            if (!app.ai3.LuckgramSettings.isEnabled("hidden_chats")) {
                return false;
            }
            boolean hidden = app.ralnedor.RalneDorManager.isChatHidden(currentAccount, did);
            new org.telegram.ui.ActionBar.AlertDialog.Builder(context)
                    .setItems(new CharSequence[]{hidden ? "Unhide" : "Hide"}, (d, which) -> {
                        d.dismiss();
                        app.ralnedor.RalneDorManager.setChatHidden(currentAccount, did, !hidden);
                    })
                    .show();
            return true;
        });
        dialogsListView.addView(row);
    }

    /** The list kind from the arguments ("dialogsType"; 40 is the fork's hidden chats). */
    public int getDialogsType() {
        return arguments == null ? 0 : arguments.getInt("dialogsType", 0);
    }

    /** The shown name of a dialog: the user's name or the chat's title, else its id. */
    public static String getDialogName(int account, long did) {
        String name = null;
        if (did > 0) {
            TLRPC.User user = MessagesController.getInstance(account).getUser(did);
            name = user == null ? null : UserObject.getUserName(user);
        } else if (did < 0) {
            TLRPC.Chat chat = MessagesController.getInstance(account).getChat(-did);
            name = chat == null ? null : chat.title;
        }
        return TextUtils.isEmpty(name) ? "Chat " + did : name;
    }

    public TextView addEntry(Context context, String title, Supplier<BaseFragment> screen) {
        TextView row = new TextView(context);
        row.setText(title);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setPadding(32, 28, 32, 28);
        row.setOnClickListener(v -> presentFragment(screen.get()));
        listView.addView(row);
        return row;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }
}
