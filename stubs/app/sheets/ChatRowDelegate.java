// Stand-in for a messenger client piece renamed into app.sheets, the delegate of a chat row (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.sheets;

public class ChatRowDelegate {

}
