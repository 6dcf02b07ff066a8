// Stand-in for the messenger client (outside code, renamed in the commit): a view listing entries.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;

public class EntryListView extends View {
    public boolean presentPending;

    public EntryListView(Context context) {
        super(context);
    }
}
