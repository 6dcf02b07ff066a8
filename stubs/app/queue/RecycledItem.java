// Stand-in for a pooled item of the messenger client (outside code, renamed in the commit).
package app.queue;

public class RecycledItem {
}
