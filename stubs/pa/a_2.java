// Stand-in for ML Kit's exception (outside code, short name pa.a_2).
package pa;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
