// Stand-in for the messenger client's ChannelFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package channels;

public class ChannelFragment {

    public ChannelFragment(boolean p0) {
    }
}
