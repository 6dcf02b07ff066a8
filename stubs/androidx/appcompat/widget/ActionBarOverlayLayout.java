// Stand-in for AndroidX appcompat's ActionBarOverlayLayout (outside code; L its running animator, v whether it animates).
package androidx.appcompat.widget;

public class ActionBarOverlayLayout {
    public Object L;
    public boolean v;
}
