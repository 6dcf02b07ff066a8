// Stand-in for the messenger client's FloatAccessor (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.task;

public interface FloatAccessor {
    default float get() {
        return 0f;
    }

    default void set(float value) {
    }
}
