/*
 * Provides the editing screen for one peer's private note, which is read and written through w_2
 * for the current account. onFragmentCreate reads the peer id and loads any stored text into text,
 * and createView fills the editor from it. Edits pass through NoteLengthFilter and a text watcher.
 * Saving or clearing writes through w_2.p and updates text before finishing. onBackPressed
 * compares the trimmed input against text, so text must always hold the last saved value.
 */
package notes;

import app.bitstream.CacheKeyBuilder;
import app.callbacks.SearchTextWatcher;
import app.folders.FragmentActionListener;
import strings.LocaleStrings;
import app.proxy2.TextMetrics;
import app.util.ViewLayoutParams;

import android.content.Context;
import android.os.BaseBundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.emoji2.text.w_2;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.z_2;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.NumberTextView;

public final class PrivateNoteFragment extends BaseFragment {
    /**
     * Read from the "peer_id" argument. A value of 0 makes onFragmentCreate refuse to create the
     * fragment.
     */
    public long peerId;
    /**
     * This is the saved baseline for change detection. Every path that closes after a save, clear
     * or discard updates it first, so the back check lets the fragment go.
     */
    public String text = "";
    public EditTextBoldCursor editor;
    public TextView description;
    public NumberTextView counter;

    public PrivateNoteFragment(long userId) {
        // The key here must match the one read in onFragmentCreate.
        super(CacheKeyBuilder.bundleOf(userId, "peer_id"));
    }

    public static void clearNote(PrivateNoteFragment fragment) {
        // Passing null as the text removes the stored note. Resetting text to empty before
        // finishing keeps onBackPressed from treating the empty editor as unsaved.
        w_2.p(fragment.currentAccount, null, fragment.peerId);
        fragment.text = "";
        fragment.finishFragment();
    }

    public static void saveNote(PrivateNoteFragment fragment) {
        int currentAccount = fragment.currentAccount;
        long peerId = fragment.peerId;
        // Stores the trimmed input and then mirrors it into text, so the later back check sees no
        // difference.
        w_2.p(currentAccount, fragment.getInputText(), peerId);
        fragment.text = fragment.getInputText();
        fragment.finishFragment();
    }

    public final String getInputText() {
        EditText edit = this.editor;
        // Returns the trimmed editor contents, or an empty string before the view exists or while
        // the editor has no text.
        return (edit == null || edit.getText() == null) ? "" : this.editor.getText().toString().trim();
    }

    // Shows the remaining character count once 200 or fewer are left
    public final void updateCounter(boolean animated) {
        if (this.counter != null && this.editor != null) {
            // For example, 1850 counted units leave 150, so the counter shows. 1700 units leave
            // 300, so it stays hidden.
            int remaining = 2000 - TextMetrics.countChars(this.editor.getText());
            counter.setVisibility(remaining <= 200 ? View.VISIBLE : View.GONE);
            counter.a(remaining, animated);
        }
    }

    @Override
    public final View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleStrings.pick("Private note", "私人备注"));
        // Menu item ids are 1 for done, 2 for all notes and 3 for delete. Clicks on them are
        // routed through FragmentActionListener.
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 10));
        z_2 menu = actionBar.n();
        menu.g(1, R.drawable.ic_ab_done, AndroidUtilities.dp(56.0f)).setContentDescription(LocaleController.getString(R.string.Done));
        z_2.Item otherItem = menu.a(0, R.drawable.ic_ab_other);
        otherItem.setContentDescription(LocaleController.getString(R.string.AccDescrMoreOptions));
        otherItem.e(2, R.drawable.msg_list, LocaleStrings.pick("All notes", "全部备注"));
        // The delete item is added only if a note was already saved when the view was built.
        if (!this.text.isEmpty()) {
            otherItem.e(3, R.drawable.msg_delete, LocaleStrings.pick("Delete note", "删除备注"));
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        this.fragmentView = scrollView;
        scrollView.setBackgroundColor(Theme.x0(null, Theme.d6, false));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column, new FrameLayout.LayoutParams(-1, -2));

        FrameLayout inputRow = new FrameLayout(context);
        column.addView(inputRow, ViewLayoutParams.linearParamsMargins(24.0f, 24.0f, 20.0f, 0.0f, -1, -2));
        this.editor = new EditTextBoldCursor(context);
        this.editor.setTextSize(1, 17.0f);
        this.editor.setHintTextColor(Theme.x0(null, Theme.H6, false));
        this.editor.setTextColor(Theme.x0(null, Theme.G6, false));
        this.editor.setBackgroundDrawable(null);
        this.editor.setLineColors(getThemedColor(Theme.k6), getThemedColor(Theme.l6), getThemedColor(Theme.p7));
        // Leaves 40dp free on the trailing side, right in left-to-right layouts and left in
        // right-to-left ones, which is where the counter is placed.
        this.editor.setPadding(AndroidUtilities.dp(LocaleController.isRTL ? 40.0f : 0.0f), 0, AndroidUtilities.dp(LocaleController.isRTL ? 0.0f : 40.0f), AndroidUtilities.dp(6.0f));
        this.editor.setGravity(LocaleController.isRTL ? 5 : 3);
        this.editor.setImeOptions(268435456);
        this.editor.setInputType(147457);
        this.editor.setSingleLine(false);
        this.editor.setMinLines(3);
        this.editor.setMinHeight(AndroidUtilities.dp(36.0f));
        this.editor.setHint(LocaleStrings.pick("Write something only you can see", "写点只有你能看到的内容"));
        this.editor.setCursorColor(Theme.x0(null, Theme.G6, false));
        this.editor.setCursorSize(AndroidUtilities.dp(20.0f));
        this.editor.setCursorWidth(1.5f);
        // Replacing the whole filter array makes NoteLengthFilter the only filter on the editor.
        this.editor.setFilters(new InputFilter[]{new NoteLengthFilter(this)});
        this.editor.addTextChangedListener(new SearchTextWatcher(this, 2));
        inputRow.addView(this.editor, ViewLayoutParams.frameParamsWithMargins(-2.0f, 0.0f, 0.0f, 4.0f, 0.0f, -1, 51));

        this.counter = new NumberTextView(context);
        this.counter.setCenterAlign(true);
        this.counter.setTextSize(15);
        this.counter.setTextColor(Theme.x0(null, Theme.B6, false));
        this.counter.setImportantForAccessibility(2);
        inputRow.addView(this.counter, ViewLayoutParams.frameParamsWithMargins(20.0f, 0.0f, 4.0f, 0.0f, 0.0f, 40, LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT));

        this.description = new TextView(context);
        this.description.setTextSize(1, 15.0f);
        this.description.setTextColor(Theme.x0(null, Theme.F6, false));
        this.description.setGravity(LocaleController.isRTL ? 5 : 3);
        this.description.setText(LocaleStrings.pick("Only you can see this note. It is stored on this device for the current account and is never uploaded.", "只有你能看到这条备注。它只保存在这台设备的当前账号中，不会上传。"));
        column.addView(this.description, ViewLayoutParams.linearParamsGravityIntMargins(-2, -2, LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT, 24, 10, 24, 24));

        // Filters are already installed here, so a loaded note longer than the limit is cut as it
        // is set. The cursor then goes to the end, and the counter is shown without animation.
        this.editor.setText(this.text);
        this.editor.setSelection(this.editor.length());
        updateCounter(false);
        return this.fragmentView;
    }

    @Override
    public final ArrayList getThemeDescriptions() {
        // Lets a theme switch recolour the background, action bar, editor text, hint and lines,
        // the description and the counter.
        ArrayList list = new ArrayList();
        list.add(new ThemeDescription(this.fragmentView, 1, null, null, null, null, Theme.d6));
        list.add(new ThemeDescription(this.actionBar, 1, null, null, null, null, Theme.s8));
        list.add(new ThemeDescription(this.actionBar, 64, null, null, null, null, Theme.v8));
        list.add(new ThemeDescription(this.actionBar, 128, null, null, null, null, Theme.A8));
        list.add(new ThemeDescription(this.actionBar, 256, null, null, null, null, Theme.t8));
        list.add(new ThemeDescription(this.editor, 4, null, null, null, null, Theme.G6));
        list.add(new ThemeDescription(this.editor, 8388608, null, null, null, null, Theme.H6));
        list.add(new ThemeDescription(this.editor, 32, null, null, null, null, Theme.k6));
        list.add(new ThemeDescription(this.editor, 65568, null, null, null, null, Theme.l6));
        list.add(new ThemeDescription(this.description, 4, null, null, null, null, Theme.F6));
        list.add(new ThemeDescription(this.counter, 4, null, null, null, null, Theme.B6));
        return list;
    }

    @Override
    public final boolean onBackPressed(boolean animated) {
        // Input and baseline are compared after trimming, so "hi " against "hi" counts as
        // unchanged. With changes present, back returns false and keeps the screen open, and only
        // an animated back shows the discard dialog. Without a parent activity, the normal back
        // handling runs instead.
        if (this.editor != null && !getInputText().equals(this.text.trim()) && getParentActivity() != null) {
            if (animated) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity(), 0, getResourceProvider());
                builder.a.Q = LocaleStrings.pick("Discard changes?", "放弃修改？");
                // Choosing discard copies the input into text before finishing, so this check
                // passes on the way out.
                builder.l(LocaleStrings.pick("Discard", "放弃"), new NoteActionListener(this, 0));
                builder.h(LocaleStrings.pick("Cancel", "取消"), null);
                builder.d(-1);
                showDialog(builder.a);
            }
            return false;
        }
        return super.onBackPressed(animated);
    }

    @Override
    public final boolean onFragmentCreate() {
        BaseBundle args = this.arguments;
        // Missing arguments and a missing key both end up as 0, which aborts creation.
        this.peerId = args == null ? 0L : args.getLong("peer_id", 0L);
        if (this.peerId == 0) {
            return false;
        }
        // If no note is stored, text falls back to an empty string, and the delete menu item will
        // not be offered.
        String existing = w_2.j(this.currentAccount, this.peerId);
        this.text = existing == null ? "" : existing;
        return super.onFragmentCreate();
    }

    @Override
    public final void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // Focus and the keyboard are requested only when the opening animation finishes, never on
        // close.
        if (isOpen && this.editor != null) {
            this.editor.requestFocus();
            AndroidUtilities.showKeyboard(this.editor);
        }
    }
}
