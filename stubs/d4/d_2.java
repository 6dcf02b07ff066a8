// Stand-in for a library or messenger client class (outside code, short name d4.d_2) that the
// commit's merged comparator sorts; only the fields it reads.
package d4;

public class d_2 {
    public static class Key {
        public int b;
    }

    public Key a = new Key();
}
