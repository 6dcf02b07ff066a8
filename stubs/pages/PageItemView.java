// Stand-in for the messenger client's PageItemView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package pages;

public class PageItemView {
    public final Object[] args;

    public PageItemView(Object... args) {
        this.args = args;
    }
}
