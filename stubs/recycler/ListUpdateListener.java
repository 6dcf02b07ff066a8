// Stand-in for androidx recyclerview's list update callback (support library, renamed in the commit).
package recycler;

public interface ListUpdateListener {
    void forwardRangeInserted(int position, int count);

    void forwardRangeChanged(int position, int count);

    void forwardRangeMoved(int fromPosition, int toPosition);

    void forwardRangeRemoved(int position, int count);
}
