// Stand-in for the media player library (outside code, renamed in the commit): a video frame buffer (under a misleading name in the commit).
package media.video;

public class AddKeywordClickListener {
}
