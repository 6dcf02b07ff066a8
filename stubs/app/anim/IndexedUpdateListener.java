// Stand-in for the messenger client's IndexedUpdateListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.anim;

public class IndexedUpdateListener {
}
