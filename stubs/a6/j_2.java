// Stand-in for the media player library (outside code, renamed and shortened in the commit): a DRM event listener whose b is the session manager (short name j_2).
package a6;

public class j_2 {
    public Object b;

    /** The menu changed mode (MenuBuilder.Callback.onMenuModeChange). */
    public void q(k.k_2 menu) {
    }
}
