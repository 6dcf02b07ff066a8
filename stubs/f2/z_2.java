// Stand-in for the messenger client's z_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package f2;

public interface z_2 {
    default void x(x0_2 message) {
    }

    default void n(x0_2 message) {
    }

    default void f(long startTimeMs) {
    }

    default void b(int i) {
    }

    default void u(int i, long j, long j2) {
    }

    default void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }

    default void E(Exception error) {
    }

    default void k() {
    }

    default void H() {
    }

    default void y() {
    }

    default boolean I() {
        return false;
    }
}
