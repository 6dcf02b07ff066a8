// Stand-in for the messenger client's ProcessorHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package processing;

public class ProcessorHolder {

    public static Object getInstance() { return null; }
}
