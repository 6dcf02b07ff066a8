// Stand-in for the RecyclerView support library's LayoutManager (short name n4.s0_2): q(i) child, v/z a child's bottom/top, G parent start padding, n size, C end padding.
package n4;

import android.view.View;
import java.util.ArrayList;

public class s0_2 {
    public final ArrayList<View> children = new ArrayList<>();
    public int n;
    public int paddingStart;
    public int paddingEnd;

    public View q(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    public static int v(View view) {
        return view.getBottom();
    }

    public static int z(View view) {
        return view.getTop();
    }

    public int G() {
        return paddingStart;
    }

    public int C() {
        return paddingEnd;
    }
}
