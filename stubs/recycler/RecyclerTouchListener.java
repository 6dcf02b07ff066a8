// Stand-in for RecyclerView.OnItemTouchListener (androidx recyclerview internals, named
// recycler.RecyclerTouchListener in the commit): sees the list's touches before its rows.
package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTouchListener {
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    public boolean onTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }
}
