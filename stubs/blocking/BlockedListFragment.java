// Stand-in for the messenger client's BlockedListFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package blocking;

public class BlockedListFragment {
}
