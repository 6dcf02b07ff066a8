// Stand-in for the messenger client's CollectorSink (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.function;

public class CollectorSink {

    public void accept(Object p0) {}
}
