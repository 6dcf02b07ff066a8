// Stand-in for the messenger client's popup host (outside code): items waiting to be shown and views hidden meanwhile.
package app.popup;

import android.view.View;

import java.util.ArrayList;

import app.items.PopupItem;

public class PopupHost {
    public final ArrayList<PopupItem> pendingItems = new ArrayList<>();
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    public final ArrayList<PopupItem> shownItems = new ArrayList<>();
    public int layouts;

    public void showItem(PopupItem item) {
        shownItems.add(item);
    }

    public void updateLayout() {
        layouts++;
    }
}
