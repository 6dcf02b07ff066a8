// Stand-in for an item of the messenger client's profile screen (outside code, renamed in the commit).
package app.feed;

public class ItemTarget {
}
