// Stand-in for the messenger client's ResultFuture (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package concurrent;

public class ResultFuture {
}
