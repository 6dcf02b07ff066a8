// Stand-in for the messenger client's ArticlePopups (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticlePopups {

    public static Object showItemOptions(org.telegram.ui.Components.OptionsPopup p0, app.article.ArticleEditorFragment p1, app.article.ArticleItemView p2, boolean p3) { return null; }

    public static Object showEditorOptions(org.telegram.ui.Components.OptionsPopup p0, app.article.ArticleEditorFragment p1, Object p2, Object p3, app.article.ArticleEditorView p4, boolean p5) { return null; }
}
