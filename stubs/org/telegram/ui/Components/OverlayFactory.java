// Stand-in for the messenger client's overlay factory.
package org.telegram.ui.Components;

import app.article.ArticleEditText;

public interface OverlayFactory {
    ActionPopup createOverlay(ArticleEditText parentView);
}
