// Stand-in for the messenger client's AddKeywordClickListener (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.extras;

public class AddKeywordClickListener {
    public final Object[] args;

    public AddKeywordClickListener(Object... args) {
        this.args = args;
    }
}
