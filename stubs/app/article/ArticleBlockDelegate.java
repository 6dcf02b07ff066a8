// Stand-in for the messenger client's ArticleBlockDelegate (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticleBlockDelegate {

    public ArticlePage page;
}
