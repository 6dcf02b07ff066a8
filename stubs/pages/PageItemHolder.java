// Stand-in for the messenger client's PageItemHolder (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package pages;

public class PageItemHolder {
    public final Object[] args;

    public PageItemHolder(Object... args) {
        this.args = args;
    }
}
