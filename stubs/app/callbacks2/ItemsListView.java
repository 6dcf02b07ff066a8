// Stand-in for the messenger client's ItemsListView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.callbacks2;

public class ItemsListView {
    public android.view.View clickedView;

    public static void handleItemClick(ItemsListView list, android.view.View view) {
        list.clickedView = view;
    }
}
