// Stand-in for a library or messenger client class (outside code, short name h2.b_2) that the
// commit's merged comparator sorts; only the fields it reads.
package h2;

public class b_2 {
    public int c;
    public String b = "";
}
