// Stand-in for a delegate of the messenger client's chat screen (short name jj_2, NotesDelegate
// in the commit, outside code): it hands the screen to the note card and receives the end of a
// "select all from sender" search. fragment is the chat screen; c(done) is called when the search
// has finished (done) or could not run (false); the chat screen then selects what was found.
package org.telegram.ui;

import java.util.ArrayList;

public class NotesDelegate {
    public final AccountFragment fragment;
    /** Messages selected by "select all from sender", in the order found. */
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    public boolean searchFinished;
    public boolean searchFailed;

    public NotesDelegate(AccountFragment fragment) {
        this.fragment = fragment;
    }

    public void c(boolean done) {
        searchFinished = true;
        searchFailed = !done;
        if (fragment != null) {
            fragment.onMessagesSelected(this, done);
        }
    }
}
