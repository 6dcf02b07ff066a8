/*
 * Builds the create-or-edit screen for a keyword folder: a name field, a list of keyword fields,
 * chat-type checkboxes and, when editing, a delete row. onFragmentCreate runs first. For a nonzero
 * folderId it stores the copy() of the stored folder in editingFolder and its scope in
 * chatTypeFlags, and createView then fills the form from them. The done item reaches saveFolder
 * through FragmentActionListener kind 0. saveFolder validates the form, writes the folder through
 * KeywordFolderManager, adds it to the MessagesController filter lists when allowed, and closes
 * the screen. keywordFields and keywordContainer grow together in addKeywordField, and
 * updateChatTypeChecks turns chatTypeFlags into checkmarks.
 */
package app.folders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import app.ai3.LuckgramSettings;

import app.util.ViewLayoutParams;

import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.z_2;
import org.telegram.ui.Cells.a9_2;
import org.telegram.ui.Cells.m4_2;
import org.telegram.ui.Cells.o8_2;
import org.telegram.ui.Cells.s8_2;
import org.telegram.ui.Cells.z6_2;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.BulletinFactory;

public final class KeywordFolderFragment extends BaseFragment {
    /**
     * Caps how many distinct keywords saveFolder keeps. Entries past the cap are dropped without
     * any message.
     */
    private static final int MAX_KEYWORDS = 10;
    /**
     * Applied as an InputFilter.LengthFilter, so longer input is cut at 64 characters rather than
     * rejected. The folder name gets the same treatment at 12 characters.
     */
    private static final int KEYWORD_MAX_LENGTH = 64;
    private static final int FOLDER_NAME_MAX_LENGTH = 12;

    // Private chats (1), groups (2) and channels (4).
    private static final int SCOPE_ALL = 7;

    /**
     * Zero means a new folder. Any other value is looked up in onFragmentCreate, and creation
     * fails if no folder has that id.
     */
    public final int folderId;

    public LinearLayout keywordContainer;
    public o8_2 addKeywordRow;
    public EditTextBoldCursor nameField;
    public s8_2 allChatsRow;
    public s8_2 privateChatsRow;
    public s8_2 groupsRow;
    public s8_2 channelsRow;
    /**
     * Raw list of EditTextBoldCursor, one per row in keywordContainer, in insertion order.
     * saveFolder reads it in that order, and the order decides which of two duplicates differing
     * only in case is kept.
     */
    public final ArrayList keywordFields = new ArrayList<>();
    /**
     * Bit set of chat types, using the bit values listed in the SCOPE_ALL comment. It starts at
     * all three bits, so a new folder includes every type.
     */
    public int chatTypeFlags = SCOPE_ALL;
    /**
     * Null for a new folder. createView and saveFolder both branch on it.
     */
    public KeywordFolder editingFolder;

    public KeywordFolderFragment(int filterId) {
        super(null);
        folderId = filterId;
    }

    /**
     * Reads editingFolder, so it relies on onFragmentCreate having run first. The title, the
     * prefilled name and keywords, and the delete section all depend on whether editingFolder is
     * set.
     */
    @Override
    public final View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(editingFolder == null ? LocaleText.pick("\u65b0\u5efa\u5173\u952e\u8bcd\u6587\u4ef6\u5939", "New Keyword Folder") : LocaleText.pick("\u7f16\u8f91\u5173\u952e\u8bcd\u6587\u4ef6\u5939", "Edit Keyword Folder"));
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 0));
        z_2 menu = actionBar.n();
        // Registers the done item under id 1, which FragmentActionListener kind 0 maps to
        // saveFolder. Id -1 from the back button only finishes the screen.
        menu.h(1, R.drawable.ic_ab_done, LocaleController.getString(R.string.Done), AndroidUtilities.dp(56));

        ScrollView scrollView = new ScrollView(context);
        // fillViewport stretches the content to the full view height when the form is shorter than
        // the screen.
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(Theme.x0(null, Theme.a7, false));
        fragmentView = scrollView;

        LinearLayout content = ViewFactory.createLinearLayout(context, LinearLayout.VERTICAL);
        scrollView.addView(content, new FrameLayout.LayoutParams(-1, -2));

        // Folder name input.
        LinearLayout nameSection = createSection(context);
        content.addView(nameSection, ViewLayoutParams.linearParamsSized(-1, -2));
        m4_2 nameHeader = new m4_2(context);
        nameHeader.setText(LocaleText.pick("\u6587\u4ef6\u5939\u540d\u79f0", "Folder name"));
        nameSection.addView(nameHeader);
        nameField = createKeywordField(context, LocaleText.pick("\u4f8b\u5982\uff1a\u53d1\u7968", "e.g. Invoices"), FOLDER_NAME_MAX_LENGTH);
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        nameSection.addView(nameField, ViewLayoutParams.linearParamsMargins(21, 0, 21, 12, -1, 40));
        if (editingFolder != null) {
            nameField.setText(editingFolder.name);
        }

        content.addView(new z6_2(context, null));

        // Keywords section.
        LinearLayout keywordSection = createSection(context);
        content.addView(keywordSection, ViewLayoutParams.linearParamsSized(-1, -2));
        m4_2 keywordsHeader = new m4_2(context);
        keywordsHeader.setText(LocaleText.pick("\u5173\u952e\u8bcd\uff081\u201310 \u4e2a\uff09", "Keywords (1\u201310)"));
        keywordSection.addView(keywordsHeader);

        keywordContainer = new LinearLayout(context);
        keywordContainer.setOrientation(LinearLayout.VERTICAL);
        keywordSection.addView(keywordContainer, ViewLayoutParams.linearParamsSized(-1, -2));

        addKeywordRow = new o8_2(context);
        addKeywordRow.e(Theme.v6, Theme.q6);
        addKeywordRow.m(R.drawable.msg_add, LocaleText.pick("\u6dfb\u52a0\u5173\u952e\u8bcd", "Add keyword"), false);
        addKeywordRow.setBackground(Theme.L0(false));
        addKeywordRow.setOnClickListener(new ClickDispatcher(0, this, context));
        keywordSection.addView(addKeywordRow);

        // Adds one prefilled field per stored keyword. The cast expects the stored list to hold
        // Strings.
        if (editingFolder != null) {
            for (Object keyword : editingFolder.keywords) {
                addKeywordField(context, (String) keyword);
            }
        }
        // Guarantees at least one keyword field, blank for a new folder, so the form never opens
        // without one.
        if (keywordFields.isEmpty()) {
            addKeywordField(context, "");
        }

        a9_2 keywordNote = new a9_2(context);
        keywordNote.setText(LocaleText.pick("\u4e0d\u533a\u5206\u5927\u5c0f\u5199\uff1b\u4e2d\u6587\u6309\u5b57\u8bcd\u7247\u6bb5\u5339\u914d\uff0c\u82f1\u6587\u6309\u6574\u8bcd\u5339\u914d\u3002\u53ea\u7edf\u8ba1\u6700\u8fd1\u7684\u6d88\u606f\uff1a\u6bcf\u4e2a\u804a\u5929\u7684\u6700\u540e\u4e00\u6761\u6d88\u606f\u548c\u6700\u8fd1 50 \u6761\u5df2\u7f13\u5b58\u5728\u672c\u673a\u7684\u6d88\u606f\u3002",
                "Case-insensitive. Chinese keywords match any part of the text, English keywords match whole words. Only recent messages are checked: the last message and the latest 50 messages cached on this device."));
        content.addView(keywordNote);

        // Chat type scope.
        LinearLayout scopeSection = createSection(context);
        content.addView(scopeSection, ViewLayoutParams.linearParamsSized(-1, -2));
        m4_2 scopeHeader = new m4_2(context);
        scopeHeader.setText(LocaleText.pick("\u8303\u56f4", "Include"));
        scopeSection.addView(scopeHeader);
        // The checked values passed here are only a starting state. updateChatTypeChecks below
        // overwrites all four rows from chatTypeFlags.
        allChatsRow = createChatTypeRow(context, LocaleText.pick("\u5168\u90e8", "All"), true, new FlagClickListener(this, 0));
        privateChatsRow = createChatTypeRow(context, LocaleText.pick("\u79c1\u804a", "Private chats"), true, new FlagClickListener(this, 1));
        groupsRow = createChatTypeRow(context, LocaleText.pick("\u7fa4\u7ec4", "Groups"), true, new FlagClickListener(this, 2));
        channelsRow = createChatTypeRow(context, LocaleText.pick("\u9891\u9053", "Channels"), false, new FlagClickListener(this, 3));
        scopeSection.addView(allChatsRow);
        scopeSection.addView(privateChatsRow);
        scopeSection.addView(groupsRow);
        scopeSection.addView(channelsRow);
        updateChatTypeChecks();

        a9_2 scopeNote = new a9_2(context);
        scopeNote.setText(LocaleText.pick("\u5173\u952e\u8bcd\u6587\u4ef6\u5939\u53ea\u4fdd\u5b58\u5728\u672c\u673a\u3001\u6309\u8d26\u53f7\u4fdd\u5b58\uff0c\u4e0d\u4f1a\u540c\u6b65\u5230\u5176\u4ed6\u8bbe\u5907\u3002\u6700\u8fd1\u6d88\u606f\u91cc\u63d0\u5230\u5173\u952e\u8bcd\u7684\u804a\u5929\u4f1a\u81ea\u52a8\u5f52\u5165\u3002",
                "Keyword folders are stored on this device for this account only and are not synced. Chats whose recent messages mention a keyword are added automatically."));
        content.addView(scopeNote);

        // The delete row and its trailing spacer exist only in edit mode. Its FlagClickListener
        // gets index 4, next to the 0 to 3 used by the scope rows.
        if (editingFolder != null) {
            LinearLayout deleteSection = createSection(context);
            content.addView(deleteSection, ViewLayoutParams.linearParamsSized(-1, -2));
            o8_2 deleteRow = new o8_2(context);
            deleteRow.e(Theme.p7, Theme.p7);
            deleteRow.m(R.drawable.msg_delete, LocaleText.pick("\u5220\u9664\u5173\u952e\u8bcd\u6587\u4ef6\u5939", "Delete Keyword Folder"), false);
            deleteRow.setBackground(Theme.L0(false));
            deleteRow.setOnClickListener(new FlagClickListener(this, 4));
            deleteSection.addView(deleteRow);

            a9_2 bottomSpace = new a9_2(context);
            bottomSpace.setFixedSize(12);
            content.addView(bottomSpace);
        }

        return fragmentView;
    }

    public static LinearLayout createSection(Context context) {
        LinearLayout section = ViewFactory.createLinearLayout(context, LinearLayout.VERTICAL);
        section.setBackgroundColor(Theme.x0(null, Theme.d6, false));
        return section;
    }

    /**
     * Shared by the name field and every keyword field. Callers set the hint and length cap
     * through the arguments, and set the input type after this returns.
     */
    public static EditTextBoldCursor createKeywordField(Context context, String hint, int maxLength) {
        EditTextBoldCursor field = new EditTextBoldCursor(context);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        field.setHintTextColor(Theme.x0(null, Theme.H6, false));
        field.setTextColor(Theme.x0(null, Theme.G6, false));
        field.setBackground(null);
        field.setLineColors(Theme.x0(null, Theme.k6, false), Theme.x0(null, Theme.l6, false), Theme.x0(null, Theme.p7, false));
        field.setMaxLines(1);
        field.setLines(1);
        field.setSingleLine(true);
        // Aligns text to the reading direction, using the right edge under right-to-left locales.
        field.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        field.setHint(hint);
        // Replaces any existing filters with a single length cap.
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        field.setCursorColor(Theme.x0(null, Theme.G6, false));
        field.setCursorSize(AndroidUtilities.dp(20));
        field.setCursorWidth(1.5f);
        return field;
    }

    public final EditTextBoldCursor addKeywordField(Context context, String text) {
        FrameLayout row = new FrameLayout(context);

        EditTextBoldCursor field = createKeywordField(context, LocaleText.pick("\u5173\u952e\u8bcd", "Keyword"), KEYWORD_MAX_LENGTH);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setText(text);
        // The start and end margins swap with layout direction, so the wider 48 dp gap sits on the
        // side where the remove button is placed below. For left-to-right that is 21 on the left
        // and 48 on the right.
        row.addView(field, ViewLayoutParams.frameParamsWithMargins(40, LocaleController.isRTL ? 48 : 21, 4, LocaleController.isRTL ? 21 : 48, 4, -1, 51));

        ImageView removeButton = new ImageView(context);
        removeButton.setScaleType(ImageView.ScaleType.CENTER);
        removeButton.setImageResource(R.drawable.msg_close);
        removeButton.setColorFilter(new PorterDuffColorFilter(Theme.x0(null, Theme.m6, false), PorterDuff.Mode.MULTIPLY));
        removeButton.setBackground(Theme.g0(Theme.x0(null, Theme.i6, false), 1, -1));
        removeButton.setContentDescription(LocaleController.getString(R.string.Delete));
        removeButton.setOnClickListener(new RowClickListener(this, field, row, context, 0));
        row.addView(removeButton, ViewLayoutParams.frameParamsWithMargins(40, 8, 0, 8, 0, 40, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL));

        // Row and field are appended together, so index i in keywordFields matches child i of
        // keywordContainer as long as removals also happen in pairs.
        keywordContainer.addView(row, ViewLayoutParams.linearParamsSized(-1, 48));
        keywordFields.add(field);
        return field;
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a shake and a bulletin.
     * The order is: blank name, no usable keyword, no chat type, then the 10-folder limit for new
     * folders. Nothing is stored until all of them pass.
     */
    public static void saveFolder(KeywordFolderFragment fragment) {
        ArrayList fields = fragment.keywordFields;
        // Null text counts as empty, and surrounding spaces are trimmed, so a name made only of
        // spaces is rejected.
        String name = fragment.nameField.getText() == null ? "" : fragment.nameField.getText().toString().trim();
        if (name.isEmpty()) {
            AndroidUtilities.shakeViewSpring(fragment.nameField);
            BulletinFactory.b0(fragment)
                    .t(LocaleText.pick("\u8bf7\u8f93\u5165\u6587\u4ef6\u5939\u540d\u79f0", "Enter a folder name"), null)
                    .j();
            return;
        }
        ArrayList keywords = new ArrayList();
        int fieldCount = fields.size();
        for (int i = 0; i < fieldCount; i++) {
            // Each keyword is trimmed and blank ones are skipped. A keyword equal, ignoring case,
            // to one already kept is dropped, so the first spelling wins. For example, the fields
            // "Tax", " tax ", "" and "Bill" become ["Tax", "Bill"].
            String keyword = ((EditTextBoldCursor) fields.get(i)).getText() == null ? "" : ((EditTextBoldCursor) fields.get(i)).getText().toString().trim();
            if (keyword.isEmpty()) continue;
            boolean duplicate = false;
            int keywordCount = keywords.size();
            for (int j = 0; j < keywordCount; j++) {
                if (((String) keywords.get(j)).equalsIgnoreCase(keyword)) {
                    duplicate = true;
                    break;
                }
            }
            // Once 10 keywords are kept, later ones are discarded even if they are distinct.
            if (!duplicate && keywords.size() < MAX_KEYWORDS) {
                keywords.add(keyword);
            }
        }
        if (keywords.isEmpty()) {
            // Shakes the first field as a prompt. The emptiness check only guards the get(0) call.
            if (!fields.isEmpty()) {
                AndroidUtilities.shakeViewSpring((View) fields.get(0));
            }
            BulletinFactory.b0(fragment)
                    .t(LocaleText.pick("\u8bf7\u81f3\u5c11\u586b\u5199\u4e00\u4e2a\u5173\u952e\u8bcd", "Enter at least one keyword"), null)
                    .j();
            return;
        }
        // Only the low three bits count, and any one of them being set passes.
        if ((fragment.chatTypeFlags & SCOPE_ALL) == 0) {
            AndroidUtilities.shakeViewSpring(fragment.allChatsRow);
            BulletinFactory.b0(fragment)
                    .t(LocaleText.pick("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u8303\u56f4", "Choose at least one chat type"), null)
                    .j();
            return;
        }
        KeywordFolderManager manager = KeywordFolderManager.getInstance(fragment.currentAccount);
        ArrayList folders = manager.folders;
        // When editing, the values below are written onto editingFolder first, and the edit branch
        // then copies them onto the manager's stored folder.
        KeywordFolder folder = fragment.editingFolder != null ? fragment.editingFolder : new KeywordFolder();
        if (fragment.editingFolder == null) {
            // Reloads before counting, so the 10-folder limit is checked against the manager's
            // current list. Edits skip this limit.
            manager.loadFolders();
            if (folders.size() >= 10) {
                BulletinFactory.b0(fragment)
                        .t(LocaleText.pick("\u6700\u591a\u53ef\u4ee5\u521b\u5efa 10 \u4e2a\u5173\u952e\u8bcd\u6587\u4ef6\u5939", "You can create up to 10 keyword folders"), null)
                        .j();
                return;
            }
        }
        folder.name = name;
        folder.keywords = keywords;
        folder.scope = fragment.chatTypeFlags;
        manager.loadFolders();
        MessagesController controller = manager.getMessagesController();
        // A filterId of 0 marks a folder that has not been stored yet.
        if (folder.filterId == 0) {
            if (folders.size() < 10) {
                int maxId = 0;
                int foldersCount = folders.size();
                for (int i = 0; i < foldersCount; i++) {
                    maxId = Math.max(maxId, ((KeywordFolder) folders.get(i)).filterId);
                }
                // A new id is one above the highest existing keyword-folder id. For example,
                // existing ids 1 and 3 give 4, and an empty list gives 1. Gaps are never reused.
                folder.filterId = maxId + 1;
                int maxOrder = 0;
                for (int i = 0; i < controller.dialogFilters.size(); i++) {
                    MessagesController.DialogFilter telegramFilter = controller.dialogFilters.get(i);
                    maxOrder = Math.max(maxOrder, telegramFilter.order);
                }
                // The order is one above the highest order among the controller's dialogFilters,
                // which places the folder after all of them. With no filters it is 1.
                folder.order = maxOrder + 1;
                folders.add(folder);
                manager.saveFolders();
                // The folder is added to dialogFilters and dialogFiltersById only when the
                // keyword_folders setting is on and the filters have been loaded. Otherwise it
                // exists only in the manager's saved list.
                if (LuckgramSettings.isEnabled("keyword_folders") && controller.dialogFiltersLoaded) {
                    MessagesController.DialogFilter dialogFilter = manager.toDialogFilter(folder);
                    controller.dialogFilters.add(dialogFilter);
                    controller.dialogFiltersById.put(dialogFilter.id, dialogFilter);
                }
                // Clears the cached match set for this id, posts dialogFiltersUpdated and
                // schedules a refresh, in the same order as the edit branch.
                manager.matchedDialogsByFolder.remove(Integer.valueOf(folder.filterId));
                manager.getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
                manager.scheduleRefresh();
            }
        } else {
            KeywordFolder existing = manager.findFolder(folder.filterId);
            if (existing != null) {
                existing.name = folder.name;
                // Writes the new values onto the stored instance found by id, with the keywords in
                // a fresh ArrayList. The stored folder therefore does not share a list object with
                // the form's folder.
                existing.keywords = new ArrayList(folder.keywords);
                existing.scope = folder.scope;
                manager.saveFolders();
                if (LuckgramSettings.isEnabled("keyword_folders") && controller.dialogFiltersLoaded) {
                    manager.toDialogFilter(existing);
                }
                folder = existing;
                manager.matchedDialogsByFolder.remove(Integer.valueOf(folder.filterId));
                manager.getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
                manager.scheduleRefresh();
            }
        }
        // Hides the keyboard attached to the name field before closing the screen.
        AndroidUtilities.hideKeyboard(fragment.nameField);
        fragment.finishFragment();
    }

    public static s8_2 createChatTypeRow(Context context, String title, boolean checked, View.OnClickListener listener) {
        s8_2 row = new s8_2(context);
        row.setBackground(Theme.L0(false));
        row.f(title, false, checked);
        row.setOnClickListener(listener);
        return row;
    }

    public final void updateChatTypeChecks() {
        // All is checked only when all three bits are set. For example, flags 3 checks Private
        // chats and Groups but leaves All and Channels unchecked.
        allChatsRow.setChecked(chatTypeFlags == SCOPE_ALL);
        privateChatsRow.setChecked((chatTypeFlags & 1) != 0);
        groupsRow.setChecked((chatTypeFlags & 2) != 0);
        channelsRow.setChecked((chatTypeFlags & 4) != 0);
    }

    @Override
    public final boolean onFragmentCreate() {
        if (folderId != 0) {
            KeywordFolder folder = KeywordFolderManager.getInstance(currentAccount).findFolder(folderId);
            if (folder == null) {
                // Returns false without calling super when no folder has this id.
                return false;
            }
            editingFolder = folder.copy();
            // Takes the scope from the copied folder, so the checkboxes start from the saved scope
            // instead of the default.
            chatTypeFlags = editingFolder.scope;
        }
        return super.onFragmentCreate();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focuses the name field and opens the keyboard only for a new folder whose name is still
        // empty, and only after createView has built the field.
        if (editingFolder == null && nameField != null && nameField.length() == 0) {
            nameField.requestFocus();
            AndroidUtilities.showKeyboard(nameField);
        }
    }

}
