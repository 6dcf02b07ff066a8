// Stand-in for the messenger client's b_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package e7;

public class b_2 extends android.os.Binder {
    public final Object[] args;

    public b_2(Object... args) {
        this.args = args;
    }
}
