// Stand-in for the media player library (outside code, renamed in the commit): a decoder's counters.
package app.dispatch;

public class DispatchTask {
}
