// Stand-in for the messenger client's ProceedButton (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package creator;

public class ProceedButton {

    public ProceedButton(android.content.Context p0, Object p1, boolean p2) {
    }
    public boolean active;
    public boolean loading;
    public void setLoading(boolean p0) {}

    public void setOnClickListener(org.telegram.ui.Components.DismissClickListener p0) {}
}
