// Stand-in for the messenger client's article view invalidator (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.article;

public class Preconditions {
    public android.view.View view;

    /** Redraws the view it holds. */
    public void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }
}
