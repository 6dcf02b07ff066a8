// Stand-in for the messenger client's ArticleCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class ArticleCell {
}
