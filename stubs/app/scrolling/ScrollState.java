// Stand-in for the list library's scroll state (library internals, renamed in the commit).
package app.scrolling;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollState extends RecyclerView.State {
}
