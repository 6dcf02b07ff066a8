// Stand-in for the messenger client's VideoStoryRequest (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class VideoStoryRequest {

    public boolean fromStory;
    public org.telegram.tgnet.TLRPC.MessageMedia media;
    public Object peer;
    public int accountId;
    public Object storyId;
    public Object caption;
    public java.io.File file;
    public boolean fullscreen;
    public int width;
    public int height;
    public boolean isVideo;
    public void setSourcePath(String p0) {}
    public double duration;
    public String firstFramePath;
    public Object placeholderBitmap;
    public void prepare() {}
    public void setStory(Object p0) {}
    public CharSequence displayCaption;
}
