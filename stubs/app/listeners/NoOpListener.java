// Stand-in for the media player library (outside code, renamed in the commit): a listener that does nothing.
package app.listeners;

public class NoOpListener {
}
