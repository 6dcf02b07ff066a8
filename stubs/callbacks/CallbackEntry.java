// Stand-in for a library or messenger client class (outside code, short name callbacks.CallbackEntry) that the
// commit's merged comparator sorts; only the fields it reads.
package callbacks;

public class CallbackEntry {
    public int priority;
}
