// Stand-in for the messenger client's StoryTransitionInfo (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class StoryTransitionInfo {

    public int type;
    public final android.graphics.RectF rect = new android.graphics.RectF();
    public float radius;

    public static app.storycreator.StoryTransitionInfo from(Object p0) { return null; }
    public void onStart() {}
}
