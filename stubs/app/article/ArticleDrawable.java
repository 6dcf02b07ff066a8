// Stand-in for the messenger client's article drawable (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.article;

public class ArticleDrawable extends android.graphics.drawable.ColorDrawable {
}
