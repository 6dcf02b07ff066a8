// Stand-in for a view pager page listener (support library, renamed in the commit).
package pager;

public interface PageListener {
    void onPageSelected(int position);
}
