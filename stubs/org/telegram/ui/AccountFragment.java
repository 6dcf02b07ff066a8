// Stand-in for the messenger client's chat screen (outside code; the commit calls it AccountFragment
// and oo): one dialog's messages, oldest at the top, the input bar (Y2, a ChatActivityEnterView)
// under them (a file shows its name), and a menu on a long press on a message. The messages come from the client's cache
// (MessagesStorage) and from the server (messages.getHistory); the list is reloaded when a message
// of this chat arrives or is sent. N2 is the screen's Activity, f5 says a voice message is being
// converted to text, J0() refreshes the input area.
package org.telegram.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeMap;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.ChatActivityEnterView;

public class AccountFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    public Activity N2;
    public boolean f5;
    public ChatActivityEnterView Y2;
    public int refreshCount;
    public boolean unpinOneByOne;
    public org.telegram.tgnet.TLRPC.Chat currentChat;
    public org.telegram.tgnet.TLRPC.User currentUser;
    public int unpinRequestId;
    public Object pendingUnpin;
    /** Panel above the input bar that other views attach to (hidden while empty). */
    public android.widget.FrameLayout bottomPanelContainer;
    /** The rows of the shown messages, oldest first. */
    public LinearLayout messagesListView;
    /** The messages by id (the cache's and the server's). */
    private final TreeMap<Integer, TLRPC.Message> loaded = new TreeMap<>();

    public AccountFragment() {
        super();
    }

    public AccountFragment(Bundle args) {
        super(args);
    }

    public static AccountFragment newInstance(long dialogId) {
        Bundle args = new Bundle();
        if (dialogId > 0) {
            args.putLong("user_id", dialogId);
        } else {
            args.putLong("chat_id", -dialogId);
        }
        return new AccountFragment(args);
    }

    /** The dialog id of the open chat: from the arguments (user_id / chat_id), else dialogId. */
    public long getDialogId() {
        Bundle args = getArguments();
        long userId = args == null ? 0 : args.getLong("user_id", 0);
        long chatId = args == null ? 0 : args.getLong("chat_id", 0);
        return userId != 0 ? userId : chatId != 0 ? -chatId : dialogId;
    }

    @Override
    public boolean onFragmentCreate() {
        long did = getDialogId();
        if (did > 0) {
            currentUser = getMessagesController().getUser(did);
        } else if (did < 0) {
            currentChat = getMessagesController().getChat(-did);
        }
        getNotificationCenter().addObserver(this, NotificationCenter.didReceiveNewMessages);
        getNotificationCenter().addObserver(this, NotificationCenter.messageReceivedByServer);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.didReceiveNewMessages);
        getNotificationCenter().removeObserver(this, NotificationCenter.messageReceivedByServer);
        if (Y2 != null) {
            Y2.onDestroy();
        }
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        N2 = AndroidUtilities.findActivity(context);
        if (actionBar != null) {
            actionBar.setTitle(DialogsActivity.getDialogName(currentAccount, getDialogId()));
            actionBar.setBackButtonImage(0);
            actionBar.createMenu().h(1, 0, "Profile", 0);
            // The fork's chat summary (ai_summary): a panel over the messages.
            if (app.ai3.LuckgramSettings.isEnabled("ai_summary")) {
                actionBar.createMenu().h(2, 0, "AI summary", 0);
            }
            actionBar.createMenu().h(31, 0, "Attach", 0);
            // The client's article editor, for chats the user can post in.
            if (org.telegram.messenger.ChatObject.canPost(currentChat)) {
                actionBar.createMenu().h(40, 0, "Write article", 0);
            }
            // The fork's translate before sending: pick this chat's language, which turns it on.
            if (app.translate2.TranslationUtils.isOutgoingEnabled()) {
                actionBar.createMenu().h(30, 0, "Translate before sending…", 0);
            }
            actionBar.setActionBarMenuOnItemClick(new org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
                @Override
                public void onItemClick(int id) {
                    if (id == 31) {
                        openAttachAlert();
                    }
                    if (id == 40) {
                        presentFragment(new app.article.ArticleEditorFragment());
                    }
                    if (id == 30) {
                        new app.translate2.TranslateLanguageSheet(getParentActivity(), currentAccount, app.translate2.TranslationUtils.getLanguage(currentAccount, getDialogId()), getResourceProvider(), language -> {
                            app.translate2.TranslationUtils.setLanguage(currentAccount, language, getDialogId());
                            app.translate2.TranslationUtils.setEnabled(currentAccount, getDialogId(), true);
                        }).show();
                    }
                    if (id == -1) {
                        finishFragment();
                    } else if (id == 1) {
                        presentFragment(new ProfileActivity(ProfileActivity.argumentsFor(getDialogId()), null));
                    } else if (id == 2) {
                        ai.summary.SummaryPanel.show(AccountFragment.this, getDialogId(), 0, 0);
                    }
                }
            });
        }
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        noteCardContainer = new android.widget.FrameLayout(context);
        page.addView(noteCardContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        messagesListView = new LinearLayout(context);
        messagesListView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messagesListView);
        // The message list, with room over it for bars such as the fork's keyword "next match".
        messagesFrame = new android.widget.FrameLayout(context);
        messagesFrame.addView(scroll);
        page.addView(messagesFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        MessagesController.DialogFilter folder = getMessagesController().selectedDialogFilter[0];
        if (folder != null) {
            keywordBar = app.folders.KeywordFolderView.attachFolderView(this, messagesFrame, folder.id);
        }
        bottomPanelContainer = new android.widget.FrameLayout(context);
        bottomPanelContainer.setVisibility(View.GONE);
        page.addView(bottomPanelContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Y2 = new ChatActivityEnterView(context, this);
        page.addView(Y2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        fragmentView = page;
        loadMessages();
        return fragmentView;
    }

    // ---- the fork's private-note card at the top of the chat (user_notes) ----

    /** Holds the note card; empty when the chat has no note. */
    public android.widget.FrameLayout noteCardContainer;
    public notes.NoteView noteCard;

    @Override
    public void onResume() {
        super.onResume();
        showNoteCard();
    }

    /** Shows the chat's private note as a card (expanded as last left), or nothing without a note. */
    public void showNoteCard() {
        if (noteCardContainer == null) {
            return;
        }
        noteCardContainer.removeAllViews();
        String note = androidx.emoji2.text.w_2.j(currentAccount, getDialogId());
        if (!app.ai3.LuckgramSettings.isEnabled("user_notes") || android.text.TextUtils.isEmpty(note) || N2 == null) {
            noteCard = null;
            return;
        }
        noteCard = new notes.NoteView(N2, getResourceProvider(), new NotesDelegate(this));
        noteCard.note = note;
        noteCard.expanded = androidx.emoji2.text.w_2.m(currentAccount).getBoolean("e_" + getDialogId(), false);
        noteCard.refresh();
        noteCardContainer.addView(noteCard);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        long did = getDialogId();
        if (id == NotificationCenter.didReceiveNewMessages && args.length > 0 && args[0] instanceof Long && (Long) args[0] == did
                || id == NotificationCenter.messageReceivedByServer && args.length > 3 && args[3] instanceof Long && (Long) args[3] == did) {
            loadMessages();
        }
    }

    public android.widget.FrameLayout getBottomPanelContainer() {
        return bottomPanelContainer;
    }

    /** Extra sending arguments of this chat (topic, shortcut); a plain chat has none. */
    public Object getSendMessageChatArguments() {
        return null;
    }

    /** Shows the cached messages at once, then asks the server for the history and adds what it has. */
    public void loadMessages() {
        long did = getDialogId();
        SQLiteCursor cursor = null;
        try {
            cursor = getMessagesStorage().getDatabase().queryFinalized("SELECT data FROM messages_v2 WHERE uid = ? ORDER BY mid DESC LIMIT 100", did);
            while (cursor.next()) {
                NativeByteBuffer data = cursor.byteBufferValue(0);
                if (data != null) {
                    TLRPC.Message message = TLRPC.Message.TLdeserialize(data, data.readInt32(false), false);
                    if (message != null) {
                        loaded.put(message.id, message);
                    }
                }
            }
        } catch (Exception e) {
            org.telegram.messenger.FileLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.dispose();
            }
        }
        showMessages();
        TLRPC.InputPeer peer = getMessagesController().getInputPeer(did);
        if (peer == null) {
            return;
        }
        TLRPC.TL_messages_getHistory req = new TLRPC.TL_messages_getHistory();
        req.peer = peer;
        req.limit = 100;
        getConnectionsManager().sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.messages_Messages) {
                TLRPC.messages_Messages res = (TLRPC.messages_Messages) response;
                AndroidUtilities.runOnUIThread(() -> {
                    getMessagesController().putUsers(res.users, false);
                    getMessagesController().putChats(res.chats, false);
                    for (TLRPC.Message message : res.messages) {
                        loaded.put(message.id, message);
                    }
                    showMessages();
                });
            }
        });
    }

    /** Fills the list with the loaded messages, oldest first; y6 holds them newest first. */
    private void showMessages() {
        y6.clear();
        for (TLRPC.Message message : loaded.descendingMap().values()) {
            // A message keeps its MessageObject (and what the fork attached to it) across reloads.
            MessageObject object = objects.get(message.id);
            if (object == null || object.messageOwner.media == null && message.media != null) {
                objects.put(message.id, object = new MessageObject(currentAccount, message, true, true));
            }
            y6.add(object);
            // The language of an incoming text is identified once (the translation shows it).
            String text = app.translate.TranslationManager.getTranslatableText(object);
            if (!object.isOut() && text != null && message.originalLanguage == null) {
                String key = app.translate.TranslationManager.buildCacheKey(object, text);
                if (app.translate.TranslationManager.pendingDetections.add(key)) {
                    app.translate.LanguageDetectCallback detected = new app.translate.LanguageDetectCallback(key, object, 0);
                    org.telegram.messenger.LanguageDetector.detectLanguage(text, detected, detected);
                }
            }
        }
        if (messagesListView == null) {
            return;
        }
        messagesListView.removeAllViews();
        for (int i = y6.size() - 1; i >= 0; i--) {
            MessageObject message = y6.get(i);
            TextView row = new TextView(messagesListView.getContext());
            row.setText(message.messageOwner.message == null ? "" : message.messageOwner.message);
            if (row.length() == 0 && message.messageOwner.media != null && message.messageOwner.media.document != null) {
                // A file: its name, and the length of audio.
                for (TLRPC.DocumentAttribute attr : message.messageOwner.media.document.attributes) {
                    if (attr instanceof TLRPC.TL_documentAttributeFilename) {
                        row.append(attr.file_name);
                    } else if (attr instanceof TLRPC.TL_documentAttributeAudio) {
                        row.append(" (audio " + AndroidUtilities.formatShortDuration((int) attr.duration) + ")");
                    }
                }
            }
            // The photo label, the voice transcription and the fork's translation blocks.
            row.setText(rowText(message, row.getText()));
            if (message.isPhoto()) {
                row.setOnClickListener(v -> PhotoViewer.getInstance().openPhoto(message, this));
            }
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            row.setPadding(32, 16, 32, 16);
            row.setGravity(message.isOut() ? Gravity.END : Gravity.START);
            row.setTag(message.getId());
            if (selectedIds.contains(message.getId())) {
                row.setBackgroundColor(0x403a8ad8);
            }
            row.setOnLongClickListener(v -> {
                showMessageMenu(message);
                return true;
            });
            messagesListView.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // A bot's invoice: its title and a Pay button that opens the payment form.
            if (message.messageOwner.media instanceof TLRPC.TL_messageMediaInvoice) {
                TLRPC.TL_messageMediaInvoice invoice = (TLRPC.TL_messageMediaInvoice) message.messageOwner.media;
                row.setText(invoice.title);
                android.widget.Button pay = new android.widget.Button(messagesListView.getContext());
                pay.setText("Pay");
                pay.setOnClickListener(v -> presentFragment(new AuthTokenScreen(invoice)));
                messagesListView.addView(pay);
            }
        }
    }

    /** The long-press menu of a message; the fork's message-menu entries go into this list. */
    public AlertDialog showMessageMenu(MessageObject message) {
        ArrayList<CharSequence> titles = new ArrayList<>();
        ArrayList<Runnable> actions = new ArrayList<>();
        titles.add("Copy");
        actions.add(() -> {
            ClipboardManager clipboard = (ClipboardManager) getParentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", message.messageOwner.message));
        });
        // The fork's "Ask AI": an AI chat prefilled with the message's text, links and files.
        if (app.ai4.MessageTextBuilder.hasTextContent(message)) {
            titles.add("Ask AI");
            actions.add(() -> {
                ArrayList<MessageObject> list = new ArrayList<>();
                list.add(message);
                Bundle args = new Bundle();
                args.putString("prefill", app.ai4.MessageTextBuilder.buildPromptText(list));
                presentFragment(new app.ai4.AiChatFragment(args));
            });
        }
        // The fork's translation entries: translate (or hide) the text or the voice transcription,
        // and the chat's target language.
        if (app.translate.TranslationManager.isEnabled() && (app.translate.TranslationManager.getTranslatableText(message) != null || app.translate.TranslationManager.getVoiceText(message) != null)) {
            boolean voice = app.translate.TranslationManager.getTranslatableText(message) == null;
            titles.add((voice ? message.luckgramVoiceTranslationBlock : message.luckgramTranslationBlock) != null ? "Hide translation" : "Translate");
            actions.add(() -> translate(message, voice, false));
            titles.add("Translate to…");
            actions.add(() -> app.translate.TranslationManager.showLanguagePicker(this, getDialogId(), language -> translate(message, voice, true)));
        }
        // The fork's "Select all from sender": every message of the sender in this chat.
        if (app.ai3.LuckgramSettings.isEnabled("select_all_from_sender")) {
            titles.add(app.messages.MessageSearchLoader.selectAllTitle(currentAccount, getDialogId(), message.getSenderId()));
            actions.add(() -> new app.messages.MessageSearchLoader(currentAccount, getDialogId(), message.getSenderId(), 0, new NotesDelegate(this)).searchMessages(0));
        }
        AlertDialog dialog = new AlertDialog.Builder(getParentActivity())
                .setItems(titles.toArray(new CharSequence[0]), (d, which) -> {
                    d.dismiss();
                    actions.get(which).run();
                })
                .create();
        showDialog(dialog);
        return dialog;
    }

    private final java.util.HashMap<Integer, MessageObject> objects = new java.util.HashMap<>();

    /** A row's text: the message, a photo or voice label, then the fork's translation block. */
    private static CharSequence rowText(MessageObject message, CharSequence shown) {
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder(shown);
        if (message.isPhoto()) {
            text.insert(0, text.length() > 0 ? "[Photo] " : "[Photo]");
        } else if (message.isVoice()) {
            if (message.isVoiceTranscriptionOpen() && message.messageOwner.voiceTranscription != null) {
                text.append('\n').append(message.messageOwner.voiceTranscription);
            }
            if (message.luckgramVoiceTranslationBlock != null) {
                text.append(message.luckgramVoiceTranslationBlock);
            }
        }
        if (message.luckgramTranslationBlock != null) {
            text.append(message.luckgramTranslationBlock);
        }
        return text;
    }

    /**
     * Translates a message (or its voice transcription) through the fork, asking for the target
     * language first when none is set; again re-translates into the newly chosen language.
     */
    private void translate(MessageObject message, boolean voice, boolean again) {
        app.translate.TranslationCallback done = (error, ok) -> {
            if (error != null) {
                android.widget.Toast.makeText(getParentActivity(), error, android.widget.Toast.LENGTH_SHORT).show();
            }
            showMessages();
        };
        if (app.translate.TranslationManager.resolveLanguage(currentAccount, getDialogId()) == null) {
            app.translate.TranslationManager.showLanguagePicker(this, getDialogId(), language -> translate(message, voice, true));
        } else if (again) {
            app.translate.TranslationManager.toggleTranslation(message, voice, done);
        } else if (voice) {
            app.translate.TranslationManager.translateVoice(message, done);
        } else {
            app.translate.TranslationManager.translateMessage(message, done);
        }
    }

    /** Refreshes the input area (e.g. after the converting-to-text state changed). */
    public void J0() {
        refreshCount++;
        if (Y2 != null) {
            Y2.invalidate();
        }
    }

    // ---- used by the fork's chat-screen hooks (keyword bar, batched forward, quick replies) ----

    /** Chat mode: 0 is the normal chat (not scheduled messages, not a topic list...). */
    public int V3;
    /** The running batched forward, or null. */
    public Object kc;
    /** Progress shown while a batched forward runs, or null. */
    public org.telegram.ui.Components.Bulletin lc;
    /** The screen's undo bar, or null before it is built. */
    public org.telegram.ui.Components.UndoView undoView;
    /** Message id of the last scrollToMessage call (0 before any). */
    public int scrolledToMessageId;
    /** The loaded messages of the chat, newest first (read by the AI reply suggestions). */
    public java.util.ArrayList<org.telegram.messenger.MessageObject> y6 = new java.util.ArrayList<>();

    /** Whether the screen is gone or going (no dialog or bulletin should be shown then). */
    public static boolean Y3(AccountFragment fragment) {
        return fragment.getParentActivity() == null || fragment.isFinishing();
    }

    /** Scrolls to a message and highlights it (the highlighted row shows a tint). */
    public void scrollToMessage(int messageId, int fromMessageId, boolean select, int loadIndex, boolean forceScroll, int highlightQuote) {
        scrolledToMessageId = messageId;
        if (messagesListView == null) {
            return;
        }
        for (int i = 0; i < messagesListView.getChildCount(); i++) {
            View row = messagesListView.getChildAt(i);
            boolean target = Integer.valueOf(messageId).equals(row.getTag());
            row.setBackgroundColor(target ? 0x403a8ad8 : 0);
            if (target) {
                messagesListView.requestChildFocus(row, row);
            }
        }
    }

    public android.widget.FrameLayout messagesFrame;
    /** The fork's keyword "next match" bar, when the chat was opened from a keyword folder. */
    public app.folders.KeywordFolderView keywordBar;

    /** Leaves selection mode. */
    public void clearSelection() {
        selectedIds.clear();
        if (bottomPanelContainer != null && selectionBar != null) {
            bottomPanelContainer.removeView(selectionBar);
            bottomPanelContainer.setVisibility(bottomPanelContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
        selectionBar = null;
        showMessages();
    }

    // ---- selection mode: filled by the fork's select-all search; Forward sends it in batches ----

    /** The selected message ids, in the order found. */
    public final java.util.LinkedHashSet<Integer> selectedIds = new java.util.LinkedHashSet<>();
    public LinearLayout selectionBar;

    /** The end of a select-all search (NotesDelegate.c): the found messages become the selection. */
    public void onMessagesSelected(NotesDelegate delegate, boolean done) {
        if (!done) {
            org.telegram.ui.Components.BulletinFactory.b0(this).createErrorBulletin("Couldn't select the messages", null).show();
            return;
        }
        clearSelection();
        selectedIds.addAll(delegate.selectedIds);
        Context context = getParentActivity();
        selectionBar = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText(app.messages.MessageSearchLoader.selectedTitle(selectedIds.size()));
        title.setPadding(32, 24, 16, 24);
        selectionBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        for (String action : new String[]{"Forward", "Cancel"}) {
            TextView button = new TextView(context);
            button.setText(action);
            button.setPadding(24, 24, 24, 24);
            button.setOnClickListener(v -> {
                if (action.equals("Cancel")) {
                    clearSelection();
                } else {
                    openForwardPicker();
                }
            });
            selectionBar.addView(button);
        }
        bottomPanelContainer.addView(selectionBar);
        bottomPanelContainer.setVisibility(View.VISIBLE);
        showMessages();
    }

    /** Forward: pick a chat, then the selection goes there in batches (the fork's ForwardBatchQueue). */
    public void openForwardPicker() {
        Bundle args = new Bundle();
        args.putBoolean("onlySelect", true);
        DialogsActivity picker = new DialogsActivity(args);
        picker.C2 = new bz() {
            @Override
            public boolean D() {
                return false;
            }

            @Override
            public boolean K(DialogsActivity p) {
                return true;
            }

            @Override
            public boolean u(DialogsActivity p, ArrayList<org.telegram.messenger.MessagesStorage.TopicKey> dialogs, CharSequence text, boolean notify, boolean scheduleDate, int parseMode, int ttl, ch1 options) {
                p.finishFragment();
                forwardSelected(dialogs.get(0).dialogId, notify);
                return true;
            }
        };
        presentFragment(picker);
    }

    public void forwardSelected(long targetDialogId, boolean notify) {
        ArrayList<MessageObject> messages = new ArrayList<>();
        for (int id : selectedIds) {
            TLRPC.Message message = loaded.get(id);
            if (message == null) {
                // Found by the search but not loaded here: forwarding needs only its id and chat.
                message = new TLRPC.TL_message();
                message.id = id;
                message.dialog_id = getDialogId();
            }
            messages.add(new MessageObject(currentAccount, message, false, false));
        }
        app.messages.ForwardBatchQueue queue = new app.messages.ForwardBatchQueue(currentAccount, messages, targetDialogId, 0, notify, new kj_2(targetDialogId, this));
        kc = queue;
        lc = org.telegram.ui.Components.BulletinFactory.b0(this).t("Forwarding " + queue.totalCount + " messages\u2026", null).show();
        clearSelection();
        queue.forwardNext();
    }

    /**
     * Checks whether sending is blocked right now (slow mode and the like) and shows why; true
     * means blocked. The stand-in never blocks.
     */
    public boolean o7(View anchor) {
        return false;
    }

    public org.telegram.ui.Components.AttachAlertBase attachAlert;
    /**
     * The attach menu's gallery: the videos in the camera folder; with the fork's
     * round_video_from_gallery on, each can be sent as a round video through its editor.
     */
    public void openAttachAlert() {
        java.io.File[] files = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).listFiles((dir, name) -> name.endsWith(".mp4"));
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (int i = 0; files != null && i < files.length && app.ai3.LuckgramSettings.isEnabled("round_video_from_gallery"); i++) {
            titles.add(app.zendevex.ZendeVexStrings.getString(0) + ": " + files[i].getName());
        }
        showDialog(new AlertDialog.Builder(getParentActivity()).setTitle("Gallery").setItems(titles.toArray(new CharSequence[0]), (d, which) -> {
            d.dismiss();
            new app.zendevex.ZendeVexEditDialog(this, files[which].getPath(), new org.telegram.ui.Components.gm(null)).show();
        }).create());
    }

    /** Whether the list of this screen can be edited (pinning, reordering). */
    public boolean isEditable() {
        return true;
    }

    /** The user this chat is with (0 for groups and channels). */
    public long getUserId() {
        return arguments == null ? 0 : arguments.getLong("user_id", 0);
    }

    /** Layout of the message list; scrollToOffset scrolls it. */
    public static class MessagesLayout {
        public int offset;

        public void scrollToOffset(int position, int offset, Object unused) {
            this.offset = offset;
        }
    }

    public final MessagesLayout layoutManager = new MessagesLayout();

    /** Adds loaded messages to the screen; the stand-in only counts them. */
    public int processedMessages;

    public void processMessages(java.util.ArrayList messages, int loadIndex, boolean fromCache, boolean scheduled) {
        processedMessages += messages == null ? 0 : messages.size();
    }

    /** Builds the undo bar on first use. */
    public void createUndoView() {
        if (undoView == null && getParentActivity() != null) {
            undoView = new org.telegram.ui.Components.UndoView(getParentActivity());
        }
    }

    // ---- called under the name oo ----

    public android.graphics.Bitmap F8;
    public Object G8;
    public Object H8;
    public void Lb(Object p0) {}
    public Object Q8;
    public android.view.View W0;
    public android.view.View w0;

    /** The dialog id of a chat screen opened without arguments. */
    public long dialogId;

    /** The dialog id of the open chat. */
    public long a() {
        return getDialogId();
    }

    /** Sends a picked gallery entry (with its edit info) to the chat; the stand-in keeps the last one. */
    public Object lastSentEntry;
    public Object lastSentInfo;

    public void q(Object entry, Object videoEditedInfo, boolean notify, int scheduleDate, int mode, boolean forceDocument, long effectId) {
        lastSentEntry = entry;
        lastSentInfo = videoEditedInfo;
        // A round video shows as a sent message of the chat.
        if (videoEditedInfo instanceof org.telegram.messenger.VideoEditedInfo && ((org.telegram.messenger.VideoEditedInfo) videoEditedInfo).zendeVex) {
            TLRPC.TL_message message = new TLRPC.TL_message();
            message.id = org.telegram.messenger.SendMessagesHelper.nextMessageId();
            message.dialog_id = getDialogId();
            message.out = true;
            message.message = "[Round video] " + new java.io.File(((org.telegram.messenger.MediaController.PhotoEntry) entry).path).getName();
            loaded.put(message.id, message);
            showMessages();
        }
    }

    /** The account of the chat screen (as the sensitive-content confirmation takes it). */
    public static int S5(AccountFragment fragment) {
        return fragment.currentAccount;
    }
}
