/*
 * Holds a titled group: a title string and the list of its items.
 */
package agents;

import java.util.ArrayList;

public final class AgentGroup {
    public final String title;
    public final ArrayList items;

    public AgentGroup(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }
}
