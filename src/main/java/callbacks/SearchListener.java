package callbacks;

import android.widget.EditText;

import notes.NotesListFragment;

import org.telegram.ui.ActionBar.z_2;

/**
 * Search field listener of an action-bar item; kind picks the screen. Kind 1: NotesListFragment
 * narrows its notes to the typed text and shows them all again when the search closes.
 */
public final class SearchListener extends z_2.Item.SearchListener {
    public final Object target;
    public final int kind;

    public SearchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSearchCollapse() {
        switch (kind) {
            case 1:
                ((NotesListFragment) target).filterNotes("");
                return;
            default:
                return;
        }
    }

    @Override
    public void onTextChanged(EditText editText) {
        switch (kind) {
            case 1:
                ((NotesListFragment) target).filterNotes(editText.getText().toString());
                return;
            default:
                return;
        }
    }
}
