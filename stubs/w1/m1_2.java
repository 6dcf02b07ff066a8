// Stand-in for the media player library (outside code, renamed and shortened in the commit): a track selection override (short name w1.m1_2).
package w1;

public class m1_2 {
    public final l1_2 a;
    public final Object b;

    public m1_2(l1_2 group, Object tracks) {
        this.a = group;
        this.b = tracks;
    }
}
