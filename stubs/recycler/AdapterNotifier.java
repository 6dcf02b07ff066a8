// Stand-in for androidx recyclerview's adapter change notifier (support library, renamed in the commit).
package recycler;

public interface AdapterNotifier {
    void notifyRangeInserted(int position, int count);

    void notifyRangeChanged(int position, int count, Object payload);

    void notifyRangeMoved(int fromPosition, int toPosition);

    void notifyRangeRemoved(int position, int count);
}
