// Stand-in for the messenger client's settings-list custom row factory (outside code, short name
// b71). A subclass registers its single instance with setup() from its static initializer; its
// rows (c71.L) get their own view type and are built by createView and filled by bindView.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.h6_2;

import java.util.ArrayList;
import java.util.List;

public abstract class b71 {
    private static final List<b71> factories = new ArrayList<>();

    public static synchronized void setup(b71 factory) {
        for (b71 f : factories) {
            if (f.getClass() == factory.getClass()) {
                return;
            }
        }
        factories.add(factory);
    }

    /** Loads the factory class so its static initializer registers it, then gives its view type. */
    public static synchronized int viewTypeOf(Class<? extends b71> factoryClass) {
        try {
            Class.forName(factoryClass.getName(), true, factoryClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).getClass() == factoryClass) {
                return c71.TYPE_FACTORY_BASE + i;
            }
        }
        throw new IllegalStateException("factory not set up: " + factoryClass);
    }

    public static synchronized b71 forViewType(int viewType) {
        int index = viewType - c71.TYPE_FACTORY_BASE;
        return index >= 0 && index < factories.size() ? factories.get(index) : null;
    }

    public abstract View createView(Context context, RecyclerListView listView, int currentAccount, int classGuid, h6_2 resourcesProvider);

    public abstract void bindView(View view, c71 item, boolean divider, q71 adapter, z71 listView);

    public boolean equals(c71 a, c71 b) {
        return a == b;
    }

    public boolean contentsEquals(c71 a, c71 b) {
        return a == b;
    }
}
