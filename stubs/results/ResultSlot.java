// Stand-in for a Google Play services result slot (outside code, renamed in the commit): guarded by itself.
package results;

public class ResultSlot {
    public boolean done;
    public Object holder;
    public Object client;
}
