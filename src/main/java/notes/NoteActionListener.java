/*
 * Handles a dialog button for a PrivateNoteFragment, with the action chosen by the kind fixed at
 * construction.
 */
package notes;

import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.ActionBar.AlertDialog;

public final class NoteActionListener implements d2_2 {
    public final int kind;
    public final PrivateNoteFragment fragment;

    public NoteActionListener(PrivateNoteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // org.telegram.ui.ActionBar.d2_2
    public final void l(AlertDialog dialog, int which) {
        // Kind 0 resets the saved baseline to the current input, so the fragment's back check
        // finds no unsaved change and closing goes through. Any other kind deletes the stored
        // note.
        switch (this.kind) {
            case 0:
                PrivateNoteFragment target = this.fragment;
                target.text = target.getInputText();
                target.finishFragment();
                return;
            default:
                PrivateNoteFragment.clearNote(this.fragment);
                return;
        }
    }
}
