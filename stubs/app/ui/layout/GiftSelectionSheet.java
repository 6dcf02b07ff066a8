// Stand-in for the messenger client's GiftSelectionSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.layout;

public class GiftSelectionSheet {

    public java.util.HashSet selectedIds;
    public java.util.Iterator giftsAdapter;
    public void dismiss() {}
}
