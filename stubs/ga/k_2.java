// Stand-in for Gson's JsonNull (outside code, short name ga.k_2): a is the null element.
package ga;

public class k_2 extends i_2 {
    public static final k_2 a = new k_2();

    private k_2() {
        super(null);
    }
}
