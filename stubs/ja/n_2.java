// Stand-in for Gson's JsonTreeWriter (outside code, short name ja.n_2): u() is the element written.
package ja;

public class n_2 {
    public Object value;

    public ga.i_2 u() {
        return value == null ? ga.k_2.a : new ga.i_2(value);
    }
}
