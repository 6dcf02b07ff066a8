// Stand-in for the messenger client's GroupCallHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class GroupCallHolder {

    public static GroupCallState groupCall;
    public void presentFragment(org.telegram.ui.ActionBar.BaseFragment p0) {}

    public int currentAccount;
}
