// Stand-in for the media player library (outside code, renamed in the commit): a clock.
package media.util;

public interface Clock {
}
