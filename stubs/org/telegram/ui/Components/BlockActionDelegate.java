// Stand-in for the messenger client's BlockActionDelegate (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public interface BlockActionDelegate {
    default app.article.ArticleBlockState getBlockState() {
        return null;
    }

    default org.telegram.ui.Cells.SelectableView getSelectableView() {
        return null;
    }

    default org.telegram.ui.Cells.TextSelectionHelper getTextSelectionHelper() {
        return null;
    }

    default void onTextInput(CharSequence text) {
    }

    default void onRemoveBlock() {
    }

    default void onBlockStateChanged() {
    }

    default void onContentChanged() {
    }

    default boolean isEditable() {
        return false;
    }

    default void onSelectionChanged(int start, int end) {
    }

    default void onEditTextFocused(app.article.ArticleEditText editText) {
    }

    default void onTokensChanged(int selection, int addedTokens, boolean commit) {
    }
}
