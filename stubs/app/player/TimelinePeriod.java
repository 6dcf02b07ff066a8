// Stand-in for the media player library (outside code, renamed in the commit): a timeline period.
package app.player;

public class TimelinePeriod {
}
