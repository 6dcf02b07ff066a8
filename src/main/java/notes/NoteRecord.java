/*
 * Immutable holder for one stored note: the dialog id it belongs to, its text and its date.
 */
package notes;

public final class NoteRecord
{
    public final long dialogId;
    public final String text;
    public final long date;

    public NoteRecord(final long dialogId, final long date, final String text) {
        this.dialogId = dialogId;
        this.text = text;
        this.date = date;
    }
}
