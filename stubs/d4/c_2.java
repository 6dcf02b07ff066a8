// Stand-in for a library or messenger client class (outside code, short name d4.c_2) that the
// commit's merged comparator sorts; only the fields it reads.
package d4;

public class c_2 {
    public long b;
}
