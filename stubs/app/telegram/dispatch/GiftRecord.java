// Stand-in for the messenger client's GiftRecord (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class GiftRecord {

    public long amount;
}
