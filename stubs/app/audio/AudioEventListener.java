// Stand-in for the messenger client's AudioEventListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.audio;

public interface AudioEventListener {
}
