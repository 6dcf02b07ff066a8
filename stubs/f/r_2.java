// Stand-in for the messenger client's r_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package f;

public class r_2 {
    /** The context, the action mode bar, two scratch rects, the sub-decor, the status guard and
     * whether the bar overlays the content. */
    public android.content.Context e_3;
    public android.view.View y;
    public android.graphics.Rect k0;
    public android.graphics.Rect l0;
    public android.view.ViewGroup I;
    public android.view.View K;
    public boolean P;
}
