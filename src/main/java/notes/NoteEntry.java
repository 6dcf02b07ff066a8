package notes;

import org.telegram.tgnet.TLObject;

/**
 * One row of the notes list: the dialog, its user or chat (null when unknown), the shown name and
 * the note text.
 */
public final class NoteEntry {
    public final long dialogId;
    public final TLObject target;
    public final String name;
    public final String text;

    public NoteEntry(long dialogId, TLObject target, String name, String text) {
        this.dialogId = dialogId;
        this.target = target;
        this.name = name;
        this.text = text;
    }
}
