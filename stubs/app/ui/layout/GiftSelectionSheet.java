// Stand-in for the messenger client's GiftSelectionSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.layout;

public class GiftSelectionSheet {

    public java.util.HashSet selectedIds;
    public GiftsAdapter giftsAdapter = new GiftsAdapter();

    /** The list of the user's gifts shown in the sheet. */
    public static class GiftsAdapter {
        public final java.util.ArrayList<Object> gifts = new java.util.ArrayList<>();
    }
    public void dismiss() {}
}
