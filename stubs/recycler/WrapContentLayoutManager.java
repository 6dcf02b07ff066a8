// Stand-in for a vertical LinearLayoutManager that sizes the list to its content (androidx
// recyclerview internals, named recycler.WrapContentLayoutManager in the commit).
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapContentLayoutManager extends LinearLayoutManager {
    public WrapContentLayoutManager() {
        super(null);
    }
}
