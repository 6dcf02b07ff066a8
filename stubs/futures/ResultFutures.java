// Stand-in for the messenger client's ResultFutures (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package futures;

public class ResultFutures {

    public static concurrent.ResultFuture combine(java.util.List p0) { return null; }
}
