// Stand-in for androidx recyclerview's pending adapter update (support library, renamed in the commit):
// type 1 add, 2 remove, 4 update, 8 move.
package recycler;

public class ItemChange {
    public int type;
    public int positionStart;
    public int itemCount;
    public Object payload;

    public ItemChange(int type, int positionStart, int itemCount, Object payload) {
        this.type = type;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
        this.payload = payload;
    }
}
