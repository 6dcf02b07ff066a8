/*
 * Shows a rounded bar over a chat list when the selected dialog filter has a keyword folder, and
 * starts a background search for chats that match its keywords. attachFolderView checks the
 * settings flag and the filter, then builds the view, adds it to the container and calls
 * loadChats(false). The constructor lays out an arrow, a single-line title and a close icon, and
 * gives each a click listener with its own mode. The loading flag stops a second load from
 * starting while one is still running. findItemIndex finds the entry in items whose id equals
 * folderId.
 */
package app.folders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.ai3.LuckgramSettings;

import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BaseController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.AccountFragment;

import app.util.ViewLayoutParams;

public final class KeywordFolderView extends FrameLayout {
    public final TextView titleView;
    public final ArrayList<FolderItem> items = new ArrayList<>();
    public int folderId;
    public boolean expanded;
    public boolean loading;
    public final AccountFragment fragment;
    public final KeywordFolder keywordFolder;

    public static KeywordFolderView attachFolderView(AccountFragment fragment, FrameLayout container, int selectedFilterId) {
        // Returns null, and no view is built, when the feature is off or the selected filter id is
        // below 1000000.
        if (container == null || !LuckgramSettings.isEnabled("keyword_folders") || selectedFilterId < 1000000 || fragment.V3 != 0) {
            return null;
        }
        final MessagesController.DialogFilter filter = fragment.getMessagesController().dialogFiltersById.get(selectedFilterId);
        // A missing filter, or a keyword folder with no keywords, also yields null, so empty
        // folders never get a bar.
        if (filter == null || filter.keywordFolder == null || filter.keywordFolder.keywords.isEmpty()) {
            return null;
        }
        // Uses the parent activity as context when there is one, and otherwise the container's own
        // context.
        KeywordFolderView view = new KeywordFolderView(fragment.getParentActivity() != null ? fragment.getParentActivity() : container.getContext(), fragment, filter.keywordFolder);
        // The gravity 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1), so the bar
        // sits at the bottom centre of the container.
        container.addView(view, ViewLayoutParams.frameParamsWithMargins(36, 0, 0, 0, 0, -2, 81));
        view.loadChats(false);
        return view;
    }

    public KeywordFolderView(Context context, AccountFragment fragment, KeywordFolder keywordFolder) {
        super(context);
        this.fragment = fragment;
        this.keywordFolder = keywordFolder;
        // 8 is View.GONE, so the bar takes up no space until its visibility is changed.
        setVisibility(8);
        int background = Theme.w0(Theme.Sd, fragment.getResourceProvider());
        LinearLayout content = ViewFactory.createLinearLayout(context, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
        content.setBackground(Theme.c0(AndroidUtilities.dp(18), background));
        content.setElevation(AndroidUtilities.dp(2));

        addView(content, ViewLayoutParams.frameParamsWithMargins(36, 4, 0, 4, 0, -2, Gravity.CENTER));
        ImageView arrow = new ImageView(context);
        arrow.setScaleType(ImageView.ScaleType.CENTER);
        arrow.setImageResource(R.drawable.msg_go_down);
        arrow.setColorFilter(new PorterDuffColorFilter(Theme.w0(Theme.Yd, fragment.getResourceProvider()), PorterDuff.Mode.MULTIPLY));
        // Turning the down-arrow icon by 180 degrees makes it point up.
        arrow.setRotation(180);
        content.addView(arrow, ViewLayoutParams.linearParamsGravityIntMargins(28, 28, 16, 8, 0, 0, 0));

        titleView = new TextView(context);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 14dp.
        this.titleView.setTextSize(1, 14);
        this.titleView.setTypeface(AndroidUtilities.bold());
        this.titleView.setTextColor(Theme.w0(Theme.Yd, fragment.getResourceProvider()));
        this.titleView.setSingleLine(true);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        // With one line, an end ellipsis and a 180dp cap, long folder titles are cut off with an
        // ellipsis and the bar keeps its size.
        this.titleView.setMaxWidth(AndroidUtilities.dp(180));
        content.addView(this.titleView, ViewLayoutParams.linearParamsGravityIntMargins(-2, -2, 16, 4, 0, 4, 0));


        ImageView close = new ImageView(context);
        close.setScaleType(ImageView.ScaleType.CENTER);
        close.setImageResource(R.drawable.msg_close);
        close.setColorFilter(new PorterDuffColorFilter(Theme.w0(Theme.Xd, fragment.getResourceProvider()), PorterDuff.Mode.MULTIPLY));
        close.setContentDescription(LocaleText.pick("关闭", "Close"));
        // Mode 0: close button, mode 1: tap on the bar
        close.setOnClickListener(new ClickListener(this, 0));
        content.addView(close, ViewLayoutParams.linearParamsGravityIntMargins(32, 32, 16, 0, 0, 4, 0));

        // The close icon has its own listener, so this one only gets taps on the rest of the bar.
        content.setOnClickListener(new ClickListener(this, 1));
    }

    // Loads the chats matching the folder's keywords on the storage queue
    public final void loadChats(boolean force) {
        // Calls made while a load is running, forced or not, are dropped and not queued.
        if (loading) {
            return;
        }

        loading = true;
        BaseController controller = KeywordFolderManager.getInstance(fragment.getCurrentAccount());
        long clientUserId = fragment.getDialogId();
        ArrayList keywords = this.keywordFolder.keywords;
        ResultCallback callback = new ResultCallback(0, this, force);
        // The task gets its own copy of the keyword list, so later edits to keywordFolder.keywords
        // don't touch the list the storage thread works on.
        ArrayList keywordsCopy = new ArrayList<>(keywords);
        controller.getMessagesStorage().getStorageQueue().postRunnable(new KeywordChatsLoadTask(controller, clientUserId, keywordsCopy, callback, 0));
    }

    public final int findItemIndex() {
        // A folderId of 0 returns -1 without a scan. For example, with item ids [5, 9], folderId 9
        // gives 1 and folderId 7 gives -1.
        if (folderId == 0) {
            return -1;
        }

        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).id == folderId) {
                return i;
            }
        }

        return -1;
    }

}
