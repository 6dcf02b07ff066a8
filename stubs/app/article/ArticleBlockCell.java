// Stand-in for the messenger client's ArticleBlockCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticleBlockCell extends org.telegram.ui.Cells.ArticleCell {

    public ArticleBlockDelegate delegate;
    public app.article.ArticleBlockState block;
}
