// Stand-in for the messenger client's FormattingPopup (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.formatting;

public class FormattingPopup {
    public final Object callback;
    public final Object resourceProvider;
    public Object formatting;
    public String text;
    public boolean showing;

    public FormattingPopup(Object callback, Object resourceProvider) {
        this.callback = callback;
        this.resourceProvider = resourceProvider;
    }

    public void show(Object formatting, String text) {
        this.formatting = formatting;
        this.text = text;
        showing = true;
    }
}
