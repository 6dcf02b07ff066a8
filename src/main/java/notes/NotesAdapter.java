/*
 * Feeds the notes list with one row per entry in the fragment's filteredNotes, followed by a
 * single footer row carrying a privacy notice. The adapter keeps no data of its own: every count,
 * type and bind call reads the fragment's filteredNotes and query as they are at that moment, so
 * the fragment must refresh the adapter after changing either. While a search is active, a note
 * row shows the first text line containing the query instead of the usual preview.
 */
package notes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

import n4.i1_2;
import n4.t0_2;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.ta_2;
import org.telegram.ui.Components.mm0;
import org.telegram.ui.Components.zm0;

import strings.LocaleStrings;
import app.proxy2.TextMetrics;

public final class NotesAdapter extends zm0
{
    /**
     * Source of filteredNotes and query, read afresh on every call.
     */
    public final NotesListFragment fragment;
    public final Context context;

    public NotesAdapter(final NotesListFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Only note rows (type 0) return true; the footer row returns false.
     */
    @Override
    public final boolean D(final i1_2 holder) {
        return holder.getItemViewType() == 0;
    }

    /**
     * With no matching notes the count is 0, so the footer is hidden as well; otherwise it is the
     * notes plus one footer, e.g. 3 notes give 4 items.
     */
    @Override
    public final int h() {
        if (this.fragment.filteredNotes.isEmpty()) {
            return 0;
        }
        return this.fragment.filteredNotes.size() + 1;
    }

    @Override
    public final int j(final int position) {
        // Positions below the note count are note rows (type 0), and the single position after
        // them is the footer (type 1); with 3 notes, positions 0 to 2 give 0 and position 3 gives
        // 1.
        if (position < this.fragment.filteredNotes.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void v(final i1_2 holder, final int position) {
        final ArrayList<NoteEntry> filteredNotes = this.fragment.filteredNotes;
        final int viewType = holder.getItemViewType();
        final View view = holder.a;
        if (viewType == 0) {
            final NoteEntry noteEntry = filteredNotes.get(position);
            final ta_2 cell = (ta_2)view;
            final Object target = noteEntry.target;
            final String name = noteEntry.name;
            final String text = noteEntry.text;
            final String query = this.fragment.query;
            // The query is trimmed and lower-cased with Locale.ROOT, the same way filterNotes does
            // it, so the line chosen here agrees with the match that kept the note in the list.
            String trimmedQuery;
            if (query == null) {
                trimmedQuery = "";
            }
            else {
                trimmedQuery = query.trim();
            }
            String lowerQuery;
            if (trimmedQuery == null) {
                lowerQuery = "";
            }
            else {
                lowerQuery = trimmedQuery.toLowerCase(Locale.ROOT);
            }
            // While searching, show the first line of the note that matches the query
            if (!lowerQuery.isEmpty() && text != null) {
                // Lines are scanned in order and the first one containing the query wins; for text
                // "Buy milk\nCall Bob" and query "bob", the row shows "Call Bob".
                for (final String line : text.split("\n")) {
                    String lowerCase;
                    if (line == null) {
                        lowerCase = "";
                    }
                    else {
                        lowerCase = line.toLowerCase(Locale.ROOT);
                    }
                    if (lowerCase.contains(lowerQuery)) {
                        // The last argument is false only for the final note row.
                        cell.d(target, name, line.trim(), position != filteredNotes.size() - 1);
                        return;
                    }
                }
            }
            // Reached with no query, with null text, or when the match came from the name rather
            // than from any single line, e.g. query "ali" matching the name Alice; the row then
            // shows TextMetrics.preview of the whole text.
            cell.d(target, name, TextMetrics.preview(text), position != filteredNotes.size() - 1);
        }
        else {
            ((TextInfoPrivacyCell)view).setText(LocaleStrings.pick("Only you can see this note. It is stored on this device for the current account and is never uploaded.", "\u53ea\u6709\u4f60\u80fd\u770b\u5230\u8fd9\u6761\u5907\u6ce8\u3002\u5b83\u53ea\u4fdd\u5b58\u5728\u8fd9\u53f0\u8bbe\u5907\u7684\u5f53\u524d\u8d26\u53f7\u4e2d\uff0c\u4e0d\u4f1a\u4e0a\u4f20\u3002"));
        }
    }

    @Override
    public final i1_2 x(final ViewGroup viewGroup, final int viewType) {
        final Context context = this.context;
        View view;
        // Type 0 builds the note-row cell on a theme background color; any other type builds the
        // footer cell on the greydivider_bottom drawable.
        if (viewType == 0) {
            view = new ta_2(6, 0, context, false);
            view.setBackgroundColor(Theme.x0(null, Theme.d6, false));
        }
        else {
            view = new TextInfoPrivacyCell(context);
            view.setBackground(Theme.W0(context, R.drawable.greydivider_bottom, Theme.b7));
        }
        view.setLayoutParams(new t0_2(-1, -2));
        return new mm0(view);
    }
}
