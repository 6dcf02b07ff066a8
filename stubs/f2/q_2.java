// Stand-in for the messenger client's q_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package f2;

public class q_2 implements Runnable {
    public final Object[] args;

    public q_2(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
