package callbacks;

import android.view.View;

import notes.NoteEntry;
import notes.NotesListFragment;
import notes.PrivateNoteFragment;

import org.telegram.ui.Components.RecyclerListView;

/**
 * List row tap; kind picks the list. Kind 3: a note row of NotesListFragment opens the note's
 * editor (the footer row past the notes does nothing).
 */
public final class ListItemClickListener implements RecyclerListView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ListItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 3: {
                NotesListFragment fragment = (NotesListFragment) target;
                if (position < 0 || position >= fragment.filteredNotes.size()) {
                    return;
                }
                NoteEntry entry = fragment.filteredNotes.get(position);
                fragment.presentFragment(new PrivateNoteFragment(entry.dialogId));
                return;
            }
            default:
                return;
        }
    }
}
