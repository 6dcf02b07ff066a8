// Stand-in for a messenger client piece renamed into app.giftcode, the gift code answer (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.giftcode;

public class GiftCodeCallback {
    public final GiftCodeLayout layout;
    public final app.sheets.ApplyButton button;
    public final int kind;

    public GiftCodeCallback(GiftCodeLayout layout, app.sheets.ApplyButton button, int kind) {
        this.layout = layout;
        this.button = button;
        this.kind = kind;
    }

    /** What the request answered (the response or the error); the button stops loading. */
    public Object result;

    public void run(Object value) {
        result = value;
        button.setLoading(false);
    }
}
