// Stand-in for the messenger client's dismiss listener (short name eh.p_2).
package eh;

public interface p_2 {
    default void onDismiss() {
    }
}
