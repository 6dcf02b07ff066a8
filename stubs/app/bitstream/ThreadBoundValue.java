// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.bitstream;

/** A value kept in two copies, one for the internal playback thread and one for the application thread. */
public class ThreadBoundValue {
    public Object internalHandler;
    public Object applicationHandler;
    public Object internalValue;
    public Object applicationValue;
}
