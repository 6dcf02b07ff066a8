// Stand-in for a messenger client list view (outside code, renamed in the commit as
// app.callbacks.SectionListView).
package app.callbacks;

import android.content.Context;

import org.telegram.ui.Components.RecyclerListView;

public class SectionListView extends RecyclerListView {
    public SectionListView(Context context) {
        super(context);
    }
}
