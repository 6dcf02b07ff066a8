/*
 * Full-screen editor for the current account's quick replies. It copies the stored list into
 * replies when created and shows it through a FollowUpDialogHolder adapter with a drag helper
 * attached. The static helpers open an add/edit dialog, save a trimmed and length-capped entry, or
 * delete one. Each change path writes the whole list back through QuickReplyStore, then runs a
 * snapshot of QuickReplyStore.listeners so registered listeners learn of the change. saveIfDirty
 * runs on pause and on destroy.
 */
package app.quickreplies;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.DialogShowListener;
import app.callbacks.Upload;
import app.folders.FragmentActionListener;
import app.util.FlagSelector;
import app.util.GraphemeUtils;
import app.util.ViewLayoutParams;

import java.util.ArrayList;

import n4.d0_2;
import n4.g0_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.BulletinFactory;

/**
 * Full-screen manager for quick-reply templates: add, edit and delete.
 */
public final class QuickRepliesFragment extends BaseFragment {

    /**
     * Menu item id given to the plus icon added in createView.
     */
    private static final int ACTION_ADD = 1;

    /**
     * Working copy of the stored replies as strings. Every helper edits this list and then saves
     * it whole, so its order is the stored order.
     */
    public final ArrayList replies = new ArrayList();
    public FollowUpDialogHolder adapter;
    public d0_2 itemTouchHelper;
    /**
     * When true, saveIfDirty writes replies and runs the listeners. It clears the flag first, so a
     * pause followed by destroy writes only once.
     */
    public boolean dirty;

    public QuickRepliesFragment() {
        super(null);
    }

    @Override
    public boolean onFragmentCreate() {
        replies.addAll(QuickReplyStore.loadReplies(currentAccount));
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        saveIfDirty();
        super.onFragmentDestroy();
    }

    @Override
    public void onPause() {
        saveIfDirty();
        super.onPause();
    }

    public final void saveIfDirty() {
        if (dirty) {
            dirty = false;
            QuickReplyStore.saveReplies(currentAccount, replies);
            // Iterates a copy, so a listener that adds to or removes from
            // QuickReplyStore.listeners cannot disturb this loop.
            ArrayList listeners = new ArrayList(QuickReplyStore.listeners);
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((Runnable) listeners.get(i)).run();
            }
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(FlagSelector.byLocale("快捷回复", "Quick replies"));
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 13));
        actionBar.n().a(ACTION_ADD, R.drawable.msg_add).setContentDescription(FlagSelector.byLocale("添加快捷回复", "Add quick reply"));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Theme.w0(Theme.a7, getResourceProvider()));
        fragmentView = root;

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new g0_2());
        list.setVerticalScrollBarEnabled(false);
        // Kept in a field because deleteReply and saveReply call its l() after each change.
        list.setAdapter(adapter = new FollowUpDialogHolder(this, 0));
        root.addView(list, ViewLayoutParams.frameParamsHeight(-1.0f, -1));

        itemTouchHelper = new d0_2(new QuickReplyDragCallback(this));
        itemTouchHelper.d(list);
        return fragmentView;
    }

    /**
     * Ignores positions at or past the end. Otherwise it removes the entry, saves the list at
     * once, runs the listeners and refreshes the adapter.
     */
    public static void deleteReply(QuickRepliesFragment fragment, int position) {
        ArrayList replies = fragment.replies;
        if (position >= replies.size()) {
            return;
        }
        replies.remove(position);
        QuickReplyStore.saveReplies(fragment.currentAccount, replies);
        ArrayList listeners = new ArrayList(QuickReplyStore.listeners);
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) listeners.get(i)).run();
        }
        fragment.adapter.l();
    }

    /**
     * editIndex below zero opens an add dialog; otherwise an edit dialog opens, prefilled with
     * that entry. Adding is refused with a bulletin when the list already holds MAX_REPLIES (100)
     * entries. Nothing happens without a parent activity.
     */
    public static void showEditDialog(QuickRepliesFragment fragment, int editIndex) {
        ArrayList replies = fragment.replies;
        if (fragment.getParentActivity() == null) {
            return;
        } else if (editIndex < 0 && replies.size() >= QuickReplyStore.MAX_REPLIES) {
            BulletinFactory.b0(fragment).t(FlagSelector.byLocale("最多只能保存 " + QuickReplyStore.MAX_REPLIES + " 条快捷回复", "You can save up to " + QuickReplyStore.MAX_REPLIES + " quick replies"), null).j();
            return;
        }
        Activity activity = fragment.getParentActivity();

        EditTextBoldCursor editText = new EditTextBoldCursor(activity);
        editText.setTextSize(1, 17.0f);
        editText.setTextColor(Theme.w0(Theme.j5, fragment.getResourceProvider()));
        editText.setHintTextColor(Theme.w0(Theme.t5, fragment.getResourceProvider()));
        editText.setHint(FlagSelector.byLocale("输入回复内容", "Reply text"));
        editText.setCursorColor(Theme.w0(Theme.j5, fragment.getResourceProvider()));
        editText.setCursorSize(AndroidUtilities.dp(20.0f));
        editText.setCursorWidth(1.5f);
        editText.setLineColors(Theme.w0(Theme.u5, fragment.getResourceProvider()), Theme.w0(Theme.v5, fragment.getResourceProvider()), Theme.w0(Theme.q7, fragment.getResourceProvider()));
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setMaxLines(6);
        // Whatever this filter lets through, saveReply still trims the text and caps it at
        // MAX_REPLY_LENGTH grapheme clusters.
        editText.setFilters(new InputFilter[]{ new InputLengthFilter(0) });
        editText.setPadding(0, AndroidUtilities.dp(6.0f), 0, AndroidUtilities.dp(6.0f));
        if (editIndex >= 0) {
            editText.setText((CharSequence) replies.get(editIndex));
            editText.setSelection(editText.length());
        }

        FrameLayout container = new FrameLayout(activity);
        container.addView(editText, ViewLayoutParams.frameParamsWithMargins(-2.0f, 24.0f, 6.0f, 24.0f, 0.0f, -1, Gravity.TOP));

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, 0, fragment.getResourceProvider());
        AlertDialog alertDialog = dialog.a;
        alertDialog.Q = editIndex < 0 ? FlagSelector.byLocale("添加快捷回复", "Add quick reply") : FlagSelector.byLocale("编辑快捷回复", "Edit quick reply");
        dialog.p(container);
        // Save hands the field and editIndex to an Upload callback with tag 5.
        dialog.l(FlagSelector.byLocale("保存", "Save"), new Upload(fragment, editText, editIndex, 5));
        dialog.h(FlagSelector.byLocale("取消", "Cancel"), null);
        if (editIndex >= 0) {
            // Delete is offered only when editing an existing entry.
            dialog.i(FlagSelector.byLocale("删除", "Delete"), new QuickReplyActionListener(fragment, editIndex, 0));
        }
        alertDialog.setOnShowListener(new DialogShowListener(1, editText));
        fragment.showDialog(alertDialog);
        if (editIndex >= 0) {
            // The button is looked up after showDialog. When it is a TextView it is recolored with
            // Theme.q7, the same color passed last to setLineColors.
            View deleteButton = alertDialog.d(-3);
            if (deleteButton instanceof TextView) {
                ((TextView) deleteButton).setTextColor(Theme.w0(Theme.q7, fragment.getResourceProvider()));
            }
        }
    }

    /**
     * Trims the field's text, keeps at most MAX_REPLY_LENGTH grapheme clusters, trims again and
     * drops the result if it is empty. Empty text leaves the list unchanged and saves nothing.
     */
    public static void saveReply(QuickRepliesFragment fragment, EditTextBoldCursor editText, int editIndex) {
        ArrayList replies = fragment.replies;
        CharSequence raw = editText.getText();
        String text = null;
        // Keep at most MAX_REPLY_LENGTH grapheme clusters, then trim again.
        if (raw != null) {
            String whole = raw.toString().trim();
            if (!whole.isEmpty()) {
                int limit = whole.length();
                int end = 0;
                int clusters = 0;
                // end advances one grapheme cluster per pass, stopping after 1000 clusters or at
                // the end of the text. A 1,005-cluster reply keeps its first 1,000; a 40-cluster
                // reply is kept whole because end reaches limit first.
                while (clusters < QuickReplyStore.MAX_REPLY_LENGTH && end < limit) {
                    end = GraphemeUtils.findClusterEnd(end, whole);
                    clusters++;
                }
                // The second trim removes whitespace that ends up at the new end after the cut.
                text = whole.substring(0, end).trim();
                if (text.isEmpty()) {
                    text = null;
                }
            }
        }
        if (text == null) {
            return;
        } else if (editIndex < 0) {
            // The cap is checked again here because the list may have grown since the dialog
            // opened.
            if (replies.size() >= QuickReplyStore.MAX_REPLIES) {
                BulletinFactory.b0(fragment).t(FlagSelector.byLocale("最多只能保存 " + QuickReplyStore.MAX_REPLIES + " 条快捷回复", "You can save up to " + QuickReplyStore.MAX_REPLIES + " quick replies"), null).j();
                return;
            }
            replies.add(text);
        } else if (editIndex < replies.size()) {
            replies.set(editIndex, text);
        }
        QuickReplyStore.saveReplies(fragment.currentAccount, replies);
        ArrayList listeners = new ArrayList(QuickReplyStore.listeners);
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) listeners.get(i)).run();
        }
        fragment.adapter.l();
    }
}
