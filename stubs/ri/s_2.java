// Stand-in for the messenger client's merged runnable (short name ri.s_2).
package ri;

public class s_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
