// Stand-in for the messenger client's AnchorButton (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package extras;

public class AnchorButton extends android.view.View {
    public AnchorButton(android.content.Context context) {
        super(context);
    }
}
