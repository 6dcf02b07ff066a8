// Stand-in for the media player library (outside code, renamed in the commit): a video renderer holding its event listener in codec (under a misleading name in the commit).
package media.video;

public class KeywordFolder {
    public Object codec;
}
