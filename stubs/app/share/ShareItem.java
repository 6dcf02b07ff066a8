// Stand-in for a messenger client piece renamed into app.share, a share target (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.share;

public class ShareItem {

}
