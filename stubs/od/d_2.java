// Stand-in for the messenger client's animator listener (outside code, short name od.d_2): w is told
// each new value of an animator; A is told when one finishes.
package od;

public interface d_2 {
    void w(int id, float value, float fraction, e_2 animator);

    default void A(float value, int id) {
    }
}
