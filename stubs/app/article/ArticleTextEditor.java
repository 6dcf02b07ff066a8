// Stand-in for the messenger client's article block text editor (outside code): items of its popup.
package app.article;

import java.util.ArrayList;

public class ArticleTextEditor {
    public final ArrayList<Object> items = new ArrayList<>();
}
