// Stand-in for a collection of the client (outside code, short name z.f_2): m() size, n(i) item.
package z;

public class f_2 {
    public final java.util.ArrayList<Object> items = new java.util.ArrayList<>();

    public int m() {
        return items.size();
    }

    public Object n(int index) {
        return items.get(index);
    }
}
