// Stand-in for the messenger client's ArticlePage (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticlePage {

    public app.article.ScrollTracker scrollTracker;
    public PageDelegate pageDelegate;
    public org.telegram.ui.Cells.ArticleSelectionHelper selectionHelper;
    public boolean intercept;
    public String query;

    public org.telegram.ui.Cells.ArticleSelectionHelper getTextSelectionHelper() {
        return selectionHelper;
    }

    public boolean shouldIntercept() {
        return intercept;
    }

    public void applyQuery(String query) {
        this.query = query;
    }
    public static void updateItem(app.article.ArticlePage p0, app.article.ArticleEditText p1) {}

    public static void handleResume(Object p0) {}

    /** The page's menu button: counts the taps (the stand-in shows no menu). */
    public int menuClicks;

    public static void onMenuClick(ArticlePage page, android.content.Context context, android.view.View view) {
        page.menuClicks++;
    }
    public static void refreshBlock(Object p0, app.article.ArticleBlockState p1) {}
}
