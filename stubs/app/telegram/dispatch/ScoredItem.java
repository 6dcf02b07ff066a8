// Stand-in for a scored search entry of the messenger client (outside code, renamed into
// app.telegram.dispatch): an item and its score.
package app.telegram.dispatch;

public class ScoredItem {
    public Object item;
    public double score;
}
