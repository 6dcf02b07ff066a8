// Stand-in for the messenger client (outside code, renamed in the commit): a loaded content item.
package content;

public class ContentItem {
}
