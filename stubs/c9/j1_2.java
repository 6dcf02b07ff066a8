// Stand-in for the messenger client's j1_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package c9;

public class j1_2 {
    public final Object[] args;

    public j1_2(Object... args) {
        this.args = args;
    }
}
