// Stand-in for the messenger client's ResultHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.future;

public class ResultHolder {

    public Object value;
}
