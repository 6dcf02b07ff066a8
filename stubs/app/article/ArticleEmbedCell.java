// Stand-in for the messenger client's ArticleEmbedCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticleEmbedCell extends org.telegram.ui.Cells.ArticleCell {

    public ArticleEmbedDelegate delegate;
    public app.article.ArticleBlockState block;
}
