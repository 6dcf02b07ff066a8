// Stand-in for the messenger client's diffing adapter item (outside code, renamed in the commit as
// app.adapter.AdapterItem): a view type and a selected flag; contentsEquals tells the diff whether
// an item with the same identity looks the same.
package app.adapter;

public class AdapterItem {
    public int viewType;
    public boolean selected;

    public AdapterItem(int viewType, boolean selected) {
        this.viewType = viewType;
        this.selected = selected;
    }

    public boolean contentsEquals(AdapterItem other) {
        return false;
    }
}
