// Stand-in for the messenger client's ElementResult (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package vision;

public class ElementResult {

    public String text;
    public android.graphics.Rect bounds;
    public java.util.List items;
}
