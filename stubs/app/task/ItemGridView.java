// Stand-in for a messenger client piece renamed into app.task, a grid of items (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.task;

public class ItemGridView {
    public GridItem[] items;
    public android.view.View itemsView;
    public float touchX;
    public float touchY;

    public GridItem findItemAt(float x, float y) {
        return null;
    }
}
