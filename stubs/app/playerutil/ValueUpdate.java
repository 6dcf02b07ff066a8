// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.playerutil;

/** Sets the internal-thread copy of a thread-bound value. */
public class ValueUpdate implements Runnable {
    public final app.bitstream.ThreadBoundValue state;
    public final Object value;
    public final int kind;

    public ValueUpdate(app.bitstream.ThreadBoundValue state, Object value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        state.internalValue = value;
    }
}
