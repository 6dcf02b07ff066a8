// Stand-in for the messenger client's article editor (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.article;

public class ArticleEditor {
    public InputRow inputRow;

    public static class InputRow {
        public android.view.View editText;
    }
}
