// Stand-in for the messenger client's ProceedButton (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package creator;

public class ProceedButton extends android.widget.FrameLayout {
    public CharSequence text;

    public ProceedButton(android.content.Context p0, Object p1, boolean p2) {
        super(p0);
    }

    public void setText(CharSequence text, boolean animated, boolean center) {
        this.text = text;
    }
    public boolean active;
    public boolean loading;
    public void setLoading(boolean p0) {}

    public void setOnClickListener(org.telegram.ui.Components.DismissClickListener p0) {}
}
