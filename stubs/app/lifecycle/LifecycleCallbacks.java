// Stand-in for the media player library's session callbacks (outside code, renamed into
// app.lifecycle).
package app.lifecycle;

public interface LifecycleCallbacks {
}
