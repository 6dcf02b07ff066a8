// Stand-in for the messenger client's GiftSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class GiftSheet {

    public Object layout;
}
