// Stand-in for the media player library's analytics listener (short name r2.f_2).
package r2;

public interface f_2 {
    default void onRenderedFirstFrame(e2.a_2 eventTime) {
    }

    default void onSeekFinished(e2.a_2 eventTime) {
    }

    default void onSeekStarted(e2.a_2 eventTime) {
    }
}
