// Stand-in for the messenger client's StreamEntry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stream;

public class StreamEntry {

    public java.net.URLConnection connection;
    public Object id;
    public boolean open;
    public long credit;
}
