// Stand-in for the messenger client's article refresher (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.article;

public class ArticleRefresher {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
