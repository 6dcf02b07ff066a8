// Stand-in for the messenger client's ArticleEditorFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticleEditorFragment {

    public android.view.View anchorView;
    public static void setOverlayVisible(app.article.ArticleEditorFragment p0, boolean p1, boolean p2) {}
    public android.view.View changeIndicator;
    public Object editor;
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
    public Object getParentActivity() { return null; }
    public void getResourceProvider() {}
    public Object formattingPopup;
}
