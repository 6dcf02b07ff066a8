// Stand-in for the messenger client's OutlineWidthProperty (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

public interface OutlineWidthProperty {
    default void accept(Object client, Object result) { }
    default boolean onScroll(float y) { return false; }
    default void d0() { }
    default float get() { return 0f; }
    default org.telegram.ui.Cells.ArticleCell getCell() { return null; }
    default org.telegram.ui.Cells.ArticleSelectionHelper getTextSelectionHelper() { return null; }
    default app.article.ArticleBlockState getBlock() { return null; }
    default boolean shouldIntercept() { return false; }
    default void q(k.k_2 menu) { }
    default void onContentChanged() { }
    default void m0(int code, Object data) { }
    default boolean o(k.k_2 menu, android.view.MenuItem item) { return false; }
    default void G(p2.e1_2 loader) { }
    default Object b(Object key, Object value) { return null; }
    default void setOutline(float width) { }
    default void onStart() { }
    default void onResume() { }
    default Object Z1() { return null; }
    default void refreshView() { }
    default void p(android.graphics.Bitmap bitmap) { }
    default void onPageSelected(int position) { }
    default void onDataChanged() { }
    default void setFlag(int value) { }
    default void onDelta(String text) { }
    default void onItemUpdated(app.article.ArticleEditText articleEditText) { }
    default void refreshLayout() { }
    default void onResetSearch() { }
    default void j(Object result) { }
    default void onScrolled(int dx, int dy) { }
    default void restoreTab() { }
    default void showPopup(app.article.ArticleEditorView articleEditorView, android.view.View view) { }
    default void showDialog(app.article.ArticleFormatting articleFormatting, String text) { }
    default void S(Object value) { }
    default void showDialogView(app.article.ArticleItemView itemView, android.view.View view) { }
    default org.telegram.ui.Components.OptionsPopup createCell(android.view.View view) { return null; }
    default void setQuery(CharSequence query) { }
    default void showMap(app.article.ArticleBlockState articleBlockState) { }
    default void onStateChanged(app.article.ArticleEditText articleEditText, boolean changed) { }
    default void onRefresh() { }
}
