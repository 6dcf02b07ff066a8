// Stand-in for the media player library (outside code, renamed in the commit): a media period id.
package media.source;

public class PeriodId {
}
