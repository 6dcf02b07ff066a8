// Stand-in for the messenger client's PriceInputSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class PriceInputSheet {

    public creator.ProceedButton button;
    public android.view.View inputView;
    public Object value;
}
