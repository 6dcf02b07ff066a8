// Stand-in for a messenger client piece renamed into app.recycler, a list row holder (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.recycler;

public class RowHolder {
    public int rowPosition;

    public int getRowPosition() {
        return rowPosition;
    }
}
