// Stand-in for the messenger client's UriSource (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package mediasource;

public class UriSource {

    public boolean parserFactory;
}
