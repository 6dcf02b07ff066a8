// Stand-in for the messenger client's ProceedButton (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class ProceedButton {

    public ProceedButton(android.content.Context p0, app.stories.ColorResources p1, boolean p2) {
    }

    public void setOnClickListener(app.article.ProceedClickListener p0) {}
}
