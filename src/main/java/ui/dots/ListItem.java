/*
 * Immutable entry holding text, a selected flag and its page position out of totalPages. lastIndex
 * is totalPages minus one, so 5 pages give 4 and 0 pages give -1.
 */
package ui.dots;

public final class ListItem
{
    public final int totalPages;
    public final int page;
    public final CharSequence text;
    public final boolean selected;
    public final int lastIndex;
    
    public ListItem(final String text, final int totalPages, final int page, final boolean selected) {
        this.totalPages = totalPages;
        this.page = page;
        this.text = text;
        this.selected = selected;
        this.lastIndex = totalPages - 1;
    }
}
