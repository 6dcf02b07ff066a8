// Stand-in for the messenger client's OptionsPopup (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class OptionsPopup {

    public static org.telegram.ui.Components.OptionsPopup create(app.article.ArticleEditorFragment p0, android.view.View p1) { return null; }
    public boolean compact;
}
