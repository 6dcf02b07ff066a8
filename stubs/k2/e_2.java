// Stand-in for a library or messenger client class (outside code, short name k2.e_2) that the
// commit's merged comparator sorts; only the fields it reads.
package k2;

public class e_2 {
    public String a = "";
}
