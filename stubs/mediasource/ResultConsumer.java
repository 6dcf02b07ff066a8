// Stand-in for the messenger client's ResultConsumer (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package mediasource;

public class ResultConsumer {

    public void onResult(int p0, Object p1, Object p2) {}
}
