// Stand-in for the media player library's child media period (outside code, short name j2.p_2):
// g() makes sure it is prepared; X is its track group array.
package j2;

public class p_2 {
    public TrackGroups X = new TrackGroups(new w1.l1_2[0]);
    public boolean checked;

    public void g() {
        checked = true;
    }

    /** The track groups (a: their count, a(i): one group). */
    public static class TrackGroups {
        public final int a;
        private final w1.l1_2[] groups;

        public TrackGroups(w1.l1_2[] groups) {
            this.groups = groups;
            this.a = groups.length;
        }

        public w1.l1_2 a(int index) {
            return groups[index];
        }
    }
}
