/*
 * Creates one ActionItem per id, all bound to the same host, and returns them in the order the ids
 * were given.
 */
package app.util;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionItem;
import org.telegram.ui.ActionBar.ActionItemHost;

public abstract class ActionItemFactory {
    public static ArrayList createItems(ActionItemHost host, int... ids) {
        ArrayList items = new ArrayList(ids.length);
        for (int id : ids) {
            // Only the host and the id vary between items; every other constructor argument is
            // null or zero.
            items.add(new ActionItem(null, 0, null, null, null, host, id));
        }
        return items;
    }
}
