// Stand-in for a messenger client piece renamed into app.pages, a chat folder tab (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.pages;

public class PageItem {
    public boolean deletable;
}
