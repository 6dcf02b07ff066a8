// Stand-in for the media player library (outside code, renamed and shortened in the commit): the player (short name w1.b1_2): q0 command available, y0 timeline, P remove item.
package w1;

import java.util.ArrayList;

public class b1_2 {
    public final Timeline timeline = new Timeline();
    public final ArrayList<Integer> commands = new ArrayList<>();

    public boolean q0(int command) {
        return commands.contains(command);
    }

    public Timeline y0() {
        return timeline;
    }

    public void P(int index) {
        if (index < timeline.items.size()) {
            timeline.items.remove(index);
        }
    }

    public static class Timeline {
        public final ArrayList<String> items = new ArrayList<>();

        public int o() {
            return items.size();
        }

        public j1_2 m(int index, j1_2 window, long position) {
            window.c = new j1_2.Item(items.get(index));
            return window;
        }
    }
}
