// Stand-in for a messenger client piece renamed into app.sheets, a removable chat row (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.sheets;

public class ChatRowView {
    public ChatRowDelegate delegate;
}
