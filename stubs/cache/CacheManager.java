// Stand-in for androidx recyclerview's Recycler (support library, renamed in the commit): the cached holders.
package cache;

import java.util.ArrayList;

import n4.i1_2;

public class CacheManager {
    public final ArrayList<i1_2> cachedViews = new ArrayList<>();

    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}
