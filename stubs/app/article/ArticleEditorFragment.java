// Stand-in for the messenger client's ArticleEditorFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticleEditorFragment {

    public android.view.View anchorView;
    public static void setOverlayVisible(app.article.ArticleEditorFragment p0, boolean p1, boolean p2) {}
    public ChangeIndicator changeIndicator;

    /** The unsaved-changes mark of the editor's action bar. */
    public static class ChangeIndicator extends android.view.View {
        public boolean active;

        public ChangeIndicator(android.content.Context context) {
            super(context);
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
    public ArticleEditorView editor;
    public boolean hasChanges;
    public void updateState() {}
    public Runnable delayedUpdate;
    public void updateViews() {}
    public void applySetting(int p0, int p1) {}
    public void setMode(int p0, boolean p1) {}
    public void updateButtons() {}
    public void updateToolbar() {}
    public int savedMode;
    public int currentMode;
    public Object activePopup;
    public org.telegram.ui.Components.ActionPopup actionPopup;
    public Object getParentActivity() { return null; }
    public Object resourceProvider;

    public Object getResourceProvider() {
        return resourceProvider;
    }
    public app.formatting.FormattingPopup formattingPopup;
}
