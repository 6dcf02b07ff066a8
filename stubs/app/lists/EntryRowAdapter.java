// Stand-in for a messenger client piece renamed into app.lists, a list adapter (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.lists;

public class EntryRowAdapter {
    public Object owner;
}
