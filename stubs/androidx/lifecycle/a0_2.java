// Stand-in for the messenger client's a0_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.lifecycle;

public interface a0_2 {
    /** The observed value changed. */
    default void S(Object value) {
    }
}
