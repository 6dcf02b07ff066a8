// Stand-in for the messenger client's Entry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.billing;

public class Entry {

    public app.result.FetchResult result;
}
