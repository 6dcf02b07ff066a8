// Stand-in for the messenger client's ProceedButton (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class ProceedButton extends android.widget.TextView {
    public ProceedButton(android.content.Context p0, app.stories.ColorResources p1, boolean p2) {
        super(p0);
    }

    public void setLabel(CharSequence label, boolean animated, boolean enabled) {
        setText(label);
        setEnabled(enabled);
    }

    public void setOnClickListener(app.article.ProceedClickListener p0) {}
}
