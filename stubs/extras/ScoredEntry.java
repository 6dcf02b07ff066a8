// Stand-in for a library or messenger client class (outside code, short name extras.ScoredEntry) that the
// commit's merged comparator sorts; only the fields it reads.
package extras;

public class ScoredEntry {
    public float score;
}
