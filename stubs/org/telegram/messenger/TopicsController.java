// Stand-in for the messenger client's TopicsController (outside code): keeps the forum topics
// loaded for each dialog.
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicsController extends BaseController {
    public final HashMap<Long, ArrayList> topicsByDialog = new HashMap<>();
    public final HashMap<Long, Boolean> endReached = new HashMap<>();

    public TopicsController(int num) {
        super(num);
    }

    /** Main-thread step of a topics load: stores the loaded page for the dialog. */
    public static void m(int offsetId, long dialogId, ArrayList topics, TopicsController controller, boolean endReached) {
        ArrayList list = controller.topicsByDialog.get(dialogId);
        if (list == null || offsetId == 0) {
            list = new ArrayList();
            controller.topicsByDialog.put(dialogId, list);
        }
        if (topics != null) {
            list.addAll(topics);
        }
        controller.endReached.put(dialogId, endReached);
    }
}
