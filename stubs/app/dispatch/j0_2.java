// Stand-in for the media player library (outside code, renamed and shortened in the commit): a component owner (short name j0_2): t is its context value, m registers components.
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

public class j0_2 {
    public Object t;
    public final Registry m = new Registry();

    public static class Registry {
        public final List<Object> items = new ArrayList<>();

        public void a(Object item) {
            items.add(item);
        }
    }
}
