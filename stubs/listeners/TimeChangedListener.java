// Stand-in for the messenger client's TimeChangedListener (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package listeners;

public interface TimeChangedListener {
    void onTimeChanged(long time);
}
