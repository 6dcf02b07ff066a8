// Stand-in for a messenger client search input panel (outside code).
package app.panels;

import android.content.Context;

public class SearchInputPanel extends InputPanel {
    public SearchInputPanel(Context context) {
        super(context);
    }
}
