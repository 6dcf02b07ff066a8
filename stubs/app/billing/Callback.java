// Stand-in for the messenger client's Callback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.billing;

public class Callback {

    public void onResult(app.result.FetchResult p0) {}
}
