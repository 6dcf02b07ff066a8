// Stand-in for the messenger client's OutlineWidthProperty (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

public interface OutlineWidthProperty {
}
