// Stand-in for the messenger client's ArticlePage (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticlePage {

    public app.article.ScrollTracker scrollTracker;
    public Object pageDelegate;
    public static void updateItem(app.article.ArticlePage p0, app.article.ArticleEditText p1) {}

    public static void handleResume(Object p0) {}
    public static void refreshBlock(Object p0, app.article.ArticleBlockState p1) {}
}
