// Stand-in for the pager library's page adapter (library internals; the commit never names the
// type, it reaches it through u4.g.getAdapter()): getCount() pages; g() tells the pager the data
// changed.
package u4;

public abstract class PagerAdapter {
    g pager;

    public abstract int getCount();

    /** Data changed; the stand-in pager draws no pages, so there is nothing to redo. */
    public void g() {
    }
}
