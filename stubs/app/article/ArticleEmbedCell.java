// Stand-in for the messenger client's ArticleEmbedCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticleEmbedCell {

    public static Object delegate;
    public static app.article.ArticleBlockState block;
}
