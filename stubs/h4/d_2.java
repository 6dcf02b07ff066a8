// Stand-in for the media player library (outside code, renamed and shortened in the commit): a player command (short name d_2).
package h4;

public class d_2 {
    public w1.b1_2 player;

    public void f(w1.b1_2 player) {
        this.player = player;
    }
}
