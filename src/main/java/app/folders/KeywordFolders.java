/*
 * Static helpers for the folder screens. One counts the user's regular dialog filters for limit
 * checks, one opens the keyword folder editor unless the cap is reached, and one asks for
 * confirmation before a keyword folder is deleted through FilterDialogListener kind 0.
 */
package app.folders;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.BulletinFactory;

public abstract class KeywordFolders {
    public static int countKeywordFolders(MessagesController messagesController) {
        ArrayList<MessagesController.DialogFilter> dialogFilters = messagesController.getDialogFilters();
        int i = 0;
        for (int i2 = 0; i2 < dialogFilters.size(); i2++) {
            MessagesController.DialogFilter dialogFilter = dialogFilters.get(i2);
            // Only filters that are neither the default one nor keyword folders are counted, so
            // keyword folders do not use up the regular limit checked in FilterRunnable.
            if (!dialogFilter.isDefault() && !dialogFilter.isKeywordFolder()) {
                i++;
            }
        }
        return i;
    }

    public static void openFolderEditor(BaseFragment actionBarFragment) {
        KeywordFolderManager keywordFolderManager = KeywordFolderManager.getInstance(actionBarFragment.getCurrentAccount());
        // Reloaded first so the cap of 10 is checked against the stored folders; at 10 or more, a
        // bulletin is shown instead of the editor.
        keywordFolderManager.loadFolders();
        if (keywordFolderManager.folders.size() >= 10) {
            BulletinFactory.b0(actionBarFragment).t(LocaleText.pick("最多可以创建 10 个关键词文件夹", "You can create up to 10 keyword folders"), null).j();
        } else {
            actionBarFragment.presentFragment(new KeywordFolderFragment(0));
        }
    }

    public static void confirmDeleteFolder(BaseFragment actionBarFragment, KeywordFolder dialogFilter, Runnable runnable) {
        AlertDialog dialog;
        // Nothing is shown when there is no folder, or when the fragment has no activity to build
        // the dialog on.
        if (dialogFilter == null || actionBarFragment.getParentActivity() == null) {
            return;
        }
        int currentAccount = actionBarFragment.getCurrentAccount();
        int folderId = dialogFilter.filterId;
        AlertDialog.Builder builder = new AlertDialog.Builder(actionBarFragment.getParentActivity());
        builder.a.Q = LocaleText.pick("删除文件夹", "Delete Folder");
        builder.a.S = LocaleText.pick("确定删除这个关键词文件夹吗？其中的聊天不会受影响。", "Delete this keyword folder? The chats in it will not be affected.");
        builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
        // The argument order matches what kind 0 reads: account first, then folder id, then the
        // runnable that runs after the deletion.
        builder.setPositiveButton(LocaleController.getString(R.string.Delete), new FilterDialogListener(currentAccount, folderId, runnable, 0));
        dialog = builder.a;
        actionBarFragment.showDialog(dialog);
        // The positive button (-1) is looked up after the dialog is shown, and it is recolored red
        // only if it is a TextView.
        View viewButton = dialog.getButton(-1);
        if (viewButton instanceof TextView) {
            ((TextView) viewButton).setTextColor(Theme.getColor(null, Theme.KEY_DIALOG_TEXT_RED, false));
        }
    }
}
