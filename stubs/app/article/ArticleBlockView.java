// Stand-in for the messenger client's ArticleBlockView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.article;

public class ArticleBlockView extends org.telegram.ui.Cells.SelectableView {
    /** Who hears about the block (null when detached) and the block it shows. */
    public ArticleBlockCallback callback;
    public ArticleBlockState blockState;
}
