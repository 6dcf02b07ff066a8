// Stand-in for the messenger client's ResultItem (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

public class ResultItem {
}
