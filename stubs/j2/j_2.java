// Stand-in for the media player library's merging media period (outside code, short name j2.j_2):
// children still preparing (G), the children (I), the merged track groups (H) and its callback (F).
package j2;

public class j_2 {
    public int G;
    public p_2[] I = new p_2[0];
    public p2.q1_2 H;
    public Callback F;

    public interface Callback {
        void u(j_2 period);

        void G(j_2 period);
    }
}
