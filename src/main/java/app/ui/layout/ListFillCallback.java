package app.ui.layout;

import java.util.ArrayList;

import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;

import app.ai3.LuckgramSettings;
import app.discover.DiscoverCellFactory;

/**
 * Row fillers of settings-style lists; {@code kind} picks the list.
 * 12: the Discover screen: People Nearby (id 101) and Square (id 102), each only while its feature
 * is on. Both use the DiscoverCellFactory cell; z tells the cell which row it is.
 */
public final class ListFillCallback implements Utilities.Callback2<ArrayList<c71>, q71> {
    public final Object target;
    public final int kind;

    public ListFillCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run(ArrayList<c71> items, q71 adapter) {
        if (LuckgramSettings.isEnabled("nearby")) {
            c71 nearby = c71.L(DiscoverCellFactory.class);
            nearby.d = 101;
            nearby.z = 1;
            items.add(nearby);
        }
        if (LuckgramSettings.isEnabled("square")) {
            c71 square = c71.L(DiscoverCellFactory.class);
            square.d = 102;
            square.z = 2;
            items.add(square);
        }
    }
}
