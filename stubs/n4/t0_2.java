// Stand-in for RecyclerView.LayoutParams (androidx recyclerview, short name n4.t0_2).
package n4;

import android.view.ViewGroup;

public class t0_2 extends ViewGroup.MarginLayoutParams {
    public boolean insetsDirty;

    public t0_2(int width, int height) {
        super(width, height);
    }
}
