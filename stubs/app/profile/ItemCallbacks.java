// Stand-in for the item callbacks of the messenger client's profile screen (outside code, renamed in the commit).
package app.profile;

import java.util.ArrayList;

import app.feed.ItemTarget;

public class ItemCallbacks {
    public final ArrayList<Object> dispatched = new ArrayList<>();

    public void dispatchTask(int kind, Preconditions task, ItemTarget target, boolean animated) {
        dispatched.add(target);
        task.run();
    }
}
