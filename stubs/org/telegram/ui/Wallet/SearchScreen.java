// Stand-in for a messenger client search screen (outside code, renamed in the commit): its query field and search.
package org.telegram.ui.Wallet;

import android.widget.EditText;

public class SearchScreen {
    public boolean closed;
    public int triggerLength;
    public EditText queryField;
    public String lastQuery;

    public void search(String query) {
        lastQuery = query;
    }
}
