// Stand-in for the messenger client's message attachment (short name f2.v_2).
package f2;

public class v_2 implements Runnable {
    /** As the audio event task of kind 0: tells the dispatcher skip-silence changed. */
    public final int kind;
    public final i4.s_2 dispatcher;
    public final boolean enabled;

    public v_2() {
        this(0, null, false);
    }

    public v_2(int kind, i4.s_2 dispatcher, boolean enabled) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (dispatcher != null) {
            dispatcher.flag = enabled;
        }
    }
}
