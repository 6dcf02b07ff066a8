// Stand-in for appcompat's toolbar menu item click wrapper (outside code, short name fa.c_2): the toolbar it belongs to (b).
package fa;

public class c_2 implements l.k_2 {
    public Object b;
}
