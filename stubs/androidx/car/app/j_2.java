// Stand-in for the messenger client's j_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package androidx.car.app;

public class j_2 {
    public final Object[] args;

    public j_2(Object... args) {
        this.args = args;
    }
}
