// Stand-in for the media player library (outside code, renamed and shortened in the commit): a timeline window (short name w1.j1_2); c.a is its media id.
package w1;

public class j1_2 {
    public Item c;

    public static class Item {
        public final String a;

        public Item(String mediaId) {
            this.a = mediaId;
        }
    }
}
