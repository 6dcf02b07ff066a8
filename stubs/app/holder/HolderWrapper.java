// Stand-in for a list holder of the messenger client (outside code, renamed in the commit) that wraps a cell.
package app.holder;

public class HolderWrapper {
    public Object cell;
}
