// Stand-in for a media player library class (outside code, short name k4.t0_2): only what the
// commit's merged UiTask uses.
package k4;

public class t0_2 {
    public Object c;
}
