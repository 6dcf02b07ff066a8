// Stand-in for RecyclerView.Adapter (androidx recyclerview, short name n4.l0): h() item count,
// j(pos) view type, x(parent, type) creates a holder, v(holder, pos) binds it, y(holder) recycles.
// Change notices make the attached RecyclerViews rebuild.
package n4;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class l0 {
    private final List<RecyclerView> attached = new ArrayList<>();

    public abstract int h();

    public int j(int position) {
        return 0;
    }

    public abstract i1_2 x(ViewGroup parent, int viewType);

    public abstract void v(i1_2 holder, int position);

    public void y(i1_2 holder) {
    }

    public int getItemCount() {
        return h();
    }

    public void registerRecyclerView(RecyclerView view) {
        if (!attached.contains(view)) {
            attached.add(view);
        }
    }

    public void unregisterRecyclerView(RecyclerView view) {
        attached.remove(view);
    }

    /** notifyItemChanged under its short name. */
    public final void m(int position) {
        notifyItemChanged(position);
    }

    /** notifyItemInserted under its short name. */
    public final void o(int position) {
        notifyItemInserted(position);
    }

    public void notifyDataSetChanged() {
        for (RecyclerView view : new ArrayList<>(attached)) {
            view.rebuild();
        }
    }

    /** notifyDataSetChanged under the commit's short name. */
    public final void l() {
        notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        notifyDataSetChanged();
    }

    public void notifyItemInserted(int position) {
        notifyDataSetChanged();
    }

    public void notifyItemMoved(int from, int to) {
        notifyDataSetChanged();
    }
}
