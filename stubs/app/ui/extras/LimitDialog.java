// Stand-in for the messenger client's limit-reached dialog (app.ui.extras.LimitDialog) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.extras;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ta0;

import java.util.ArrayList;

public class LimitDialog extends android.app.Dialog {
    /** Which limit is reached (3: chat folders), for which account. */
    public int type;
    public int currentAccount;

    /** The "limit reached" sheet of a limit type; onDone runs after an upgrade. */
    public LimitDialog(int type, int currentAccount, Context context, org.telegram.ui.ActionBar.BaseFragment fragment, Runnable onDone) {
        super(context);
        this.type = type;
        this.currentAccount = currentAccount;
    }

    public final ArrayList chats = new ArrayList();
    public RecyclerListView listView;
    public boolean loading = true;
    public int chatsStartRow;
    public int anchorRow = -1;
    public final Adapter adapter = new Adapter();
    public final LimitParams limitParams = new LimitParams();
    public LimitPreviewView limitPreview;
    public final ArrayList<ta0> selected = new ArrayList<>();
    public int rowCount;

    /** Rebuilds the row numbers from the loaded chats. */
    public void updateRows() {
        rowCount = chatsStartRow + chats.size();
    }

    public void onChatSelected(ta0 cell, boolean animated) {
        if (selected.contains(cell)) {
            selected.remove(cell);
        } else {
            selected.add(cell);
        }
    }

    public static class Adapter {
        public final ArrayList<Integer> changed = new ArrayList<>();

        public void updateItem(int position) {
            changed.add(position);
        }
    }

    public static class LimitParams {
        public int current;
        public int max = 1;
    }

    public static class LimitPreviewView extends View {
        public int value;
        public float badgePosition;
        public boolean relayoutPending;

        public LimitPreviewView(Context context) {
            super(context);
        }

        public void setValue(int value, boolean animated) {
            this.value = value;
        }

        public void setBagePosition(float position) {
            badgePosition = position;
        }
    }

    /** Takes the loaded chats into the list and ends the loading state. */
    public static void applyItems(LimitDialog dialog, ArrayList items) {
        dialog.chats.clear();
        dialog.chats.addAll(items);
        dialog.loading = false;
        dialog.updateRows();
    }

    /** Opens the details of the limit (the stand-in has none to show). */
    public static void showDetails(LimitDialog dialog, Context context) {
    }
}
