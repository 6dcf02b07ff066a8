// Stand-in for the messenger client's PageDelegate (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public interface PageDelegate {
    void onContentChanged();

    void onStateChanged(ArticleEditText editText, boolean changed);
}
