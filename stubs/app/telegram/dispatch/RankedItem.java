// Stand-in for a ranked suggestion of the messenger client (outside code, renamed into
// app.telegram.dispatch): an item and its rank score.
package app.telegram.dispatch;

public class RankedItem {
    public Object item;
    public double score;
}
