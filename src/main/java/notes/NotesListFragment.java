/*
 * Shows the notes saved on this device for the current account as a searchable list. onResume
 * reloads the notes from the account's SharedPreferences, resolves each dialog id to a user or
 * chat and a display name, and fills allNotes. filterNotes then narrows allNotes into
 * filteredNotes by the current query and refreshes the adapter. NotesAdapter reads filteredNotes
 * and query straight from this fragment. createView builds the action bar with a search field, an
 * empty-state view and the recycler.
 */
package notes;

import app.folders.FragmentActionListener;
import app.folders.SortComparator;

import callbacks.ListItemClickListener;
import callbacks.SearchListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji2.text.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import n4.g0_2;

import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.z_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;

import strings.LocaleStrings;

import app.util.ViewLayoutParams;

public final class NotesListFragment extends BaseFragment {
    
    public EmptyTextProgressView emptyView;
    /**
     * Every loaded note, in the order SortComparator(4) leaves them; rebuilt from scratch on each
     * onResume.
     */
    public final ArrayList<NoteEntry> allNotes;
    public NotesAdapter adapter;
    public RecyclerListView recyclerView;
    /**
     * Subset of allNotes matching query; the adapter indexes into it by row position. filterNotes
     * clears and refills it, then refreshes the adapter.
     */
    public final ArrayList<NoteEntry> filteredNotes;
    /**
     * Current trimmed search text, where empty means no filter; it survives onResume so a reload
     * reapplies the same search.
     */
    public String query;
    
    public NotesListFragment() {
        super(null);
        // Starts empty so the first filterNotes call keeps every note.
        this.query = "";
        this.allNotes = new ArrayList<>();
        this.filteredNotes = new ArrayList<>();
    }
    
    @Override
    public final View createView(final Context context) {
        super.actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        super.actionBar.setAllowOverlayTitle(true);
        super.actionBar.setTitle(LocaleStrings.pick("All notes", "全部备注"));
        super.actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 11));
        // Adds the search item to the action bar menu; its hint and its content description use
        // the same localized text.
        final z_2.Item searchItem = super.actionBar.n().a(0, R.drawable.outline_header_search);
        searchItem.F();
        searchItem.G = new SearchListener(this, 1);
        searchItem.setSearchFieldHint(LocaleStrings.pick("Search notes or names", "搜索备注或名字"));
        searchItem.setContentDescription(LocaleStrings.pick("Search notes or names", "搜索备注或名字"));
        super.fragmentView = (View)new FrameLayout(context);
        ((FrameLayout)super.fragmentView).setBackgroundColor(Theme.x0(null, Theme.a7, false));
        (this.emptyView = new EmptyTextProgressView(context, null)).c();
        this.emptyView.setShowAtCenter(true);
        ((FrameLayout)super.fragmentView).addView((View)this.emptyView, ViewLayoutParams.frameParamsHeight(-1.0f, -1));
        (this.recyclerView = new RecyclerListView(context, null)).setLayoutManager(new g0_2(1, false));
        this.recyclerView.setVerticalScrollBarEnabled(false);
        // Linked to emptyView, whose text filterNotes switches between the no-notes hint and the
        // no-results message.
        this.recyclerView.setEmptyView((View)this.emptyView);
        final RecyclerListView recyclerView = this.recyclerView;
        // The adapter receives this fragment and reads filteredNotes and query from it.
        final NotesAdapter adapter = new NotesAdapter(this, context);
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        ((FrameLayout)super.fragmentView).addView((View)this.recyclerView, ViewLayoutParams.frameParamsHeight(-1.0f, -1));
        this.recyclerView.setOnItemClickListener(new ListItemClickListener(this, 3));
        return super.fragmentView;
    }
    
    @Override
    public final ArrayList<ThemeDescription> getThemeDescriptions() {
        // Registers the background, action bar and empty-view colors with their theme keys.
        final ArrayList<ThemeDescription> list = new ArrayList<>();
        list.add(new ThemeDescription(super.fragmentView, 1, null, null, null, null, Theme.a7));
        list.add(new ThemeDescription((View)super.actionBar, 1, null, null, null, null, Theme.s8));
        list.add(new ThemeDescription((View)super.actionBar, 64, null, null, null, null, Theme.v8));
        list.add(new ThemeDescription((View)super.actionBar, 128, null, null, null, null, Theme.A8));
        list.add(new ThemeDescription((View)super.actionBar, 256, null, null, null, null, Theme.t8));
        list.add(new ThemeDescription((View)super.actionBar, 134217728, null, null, null, null, Theme.C8));
        list.add(new ThemeDescription((View)super.actionBar, 67108864, null, null, null, null, Theme.D8));
        list.add(new ThemeDescription((View)this.emptyView, 4, null, null, null, null, Theme.c7));
        return list;
    }
    
    /**
     * Rebuilds filteredNotes from allNotes for the given search text. A null argument counts as
     * empty, and the text is trimmed and stored in query before matching, so the adapter sees the
     * same value. Matching lower-cases both sides with Locale.ROOT. A note is kept when the query
     * is empty, when the query occurs in the note text, or when it occurs in the display name.
     */
    public final void filterNotes(final String s) {
        String query;
        if (s == null) {
            query = "";
        }
        else {
            query = s.trim();
        }
        this.query = query;
        this.filteredNotes.clear();
        for (final NoteEntry noteEntry : this.allNotes) {
            final String lowerCase = this.query.toLowerCase(Locale.ROOT);
            final String text = noteEntry.text;
            final String name = noteEntry.name;
            String lowerCase2;
            if (text == null) {
                lowerCase2 = "";
            }
            else {
                lowerCase2 = text.toLowerCase(Locale.ROOT);
            }
            boolean b;
            // The name is checked only when the text fails to match: query "Ali" becomes "ali",
            // and a note with text "lunch" and name "Alice" fails on the text but is kept through
            // the name.
            if (!lowerCase.isEmpty() && !lowerCase2.contains(lowerCase)) {
                String lowerCase3;
                if (name == null) {
                    lowerCase3 = "";
                }
                else {
                    lowerCase3 = name.toLowerCase(Locale.ROOT);
                }
                b = lowerCase3.contains(lowerCase);
            }
            else {
                b = true;
            }
            if (b) {
                this.filteredNotes.add(noteEntry);
            }
        }
        // The null checks on emptyView and adapter let this run before createView has built them.
        final EmptyTextProgressView emptyView = this.emptyView;
        if (emptyView != null) {
            String text2;
            // An empty query means there are no notes at all, so the hint on how to add one is
            // shown; otherwise the search simply found nothing.
            if (this.query.isEmpty()) {
                text2 = LocaleStrings.pick("No notes yet. Open a profile and tap \u201cAdd a note\u2026\u201d.", "还没有备注。打开资料页，点击「添加备注…」即可添加。");
            }
            else {
                text2 = LocaleStrings.pick("No results", "没有找到结果");
            }
            emptyView.setText(text2);
        }
        final NotesAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.l();
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Reloads every note each time the fragment resumes, so changes made while it was hidden
        // show up on return.
        this.allNotes.clear();
        final int currentAccount = super.currentAccount;
        // Records are gathered first so they can be sorted before any names are resolved.
        final ArrayList<NoteRecord> records = new ArrayList<>();
        final SharedPreferences preferences = w_2.m(currentAccount);
        // When no preferences object is returned, no records are read and the list ends empty.
        if (preferences != null) {
            final Map<String, ?> all = preferences.getAll();
            // Notes are stored as "n_<dialogId>" with their date under "t_<dialogId>"
            for (final Map.Entry<String, ?> entry : all.entrySet()) {
                final String key = entry.getKey();
                // Only keys with the n_ prefix and a String value are notes, and the rest of the
                // key must parse as a long: "n_12345" gives dialog 12345 and "n_-100" gives -100,
                // while a key like "n_abc" is skipped by the catch below.
                if (key.startsWith("n_")) {
                    if (entry.getValue() instanceof String) {
                        long dialogId;
                        try {
                            dialogId = Long.parseLong(key.substring(2));
                        }
                        catch (NumberFormatException ex) {
                            continue;
                        }
                        final String text = (String)entry.getValue();
                        // Empty texts count as no note and are dropped.
                        if (!TextUtils.isEmpty((CharSequence)text)) {
                            // The date comes from the matching t_ key and falls back to 0 when
                            // that key is absent or not stored as a Long.
                            final Object value = all.get("t_" + dialogId);
                            long date;
                            if (value instanceof Long) {
                                date = (long)value;
                            }
                            else {
                                date = 0L;
                            }
                            records.add(new NoteRecord(dialogId, date, text));
                        }
                    }
                }
            }
            // Sorting happens once, after every record is collected; the order comes from
            // SortComparator(4).
            Collections.sort(records, new SortComparator(4));
        }
        for (final NoteRecord noteRecord : records) {
            String name;
            TLObject target;
            // Positive ids are users looked up by that id; all other ids are chats looked up by
            // the negated id, so -100 resolves chat 100.
            if (noteRecord.dialogId > 0L) {
                TLObject tlObject;
                TLRPC.User user;
                // The in-memory controller is tried first; on a miss the user is read
                // synchronously from storage and put into the controller so later lookups find it
                // there.
                if ((user = (TLRPC.User)(tlObject = this.getMessagesController().getUser(noteRecord.dialogId))) == null && (tlObject = this.getMessagesStorage().getUserSync(noteRecord.dialogId)) != null) {
                    this.getMessagesController().putUser((TLRPC.User)tlObject, true);
                    user = (TLRPC.User)tlObject;
                }
                if (user != null) {
                    name = UserObject.getUserName((TLRPC.User)tlObject);
                }
                else {
                    name = null;
                }
                // target stays null when neither source knows the user, and the row is still
                // listed under the fallback name.
                target = tlObject;
            }
            else {
                TLObject tlObject2;
                TLRPC.Chat chat;
                // Same controller-then-storage lookup for chats, with the chat title used as the
                // name.
                if ((chat = (TLRPC.Chat)(tlObject2 = this.getMessagesController().getChat(-noteRecord.dialogId))) == null && (tlObject2 = this.getMessagesStorage().getChatSync(-noteRecord.dialogId)) != null) {
                    this.getMessagesController().putChat((TLRPC.Chat)tlObject2, true);
                    chat = (TLRPC.Chat)tlObject2;
                }
                if (chat != null) {
                    name = chat.title;
                }
                else {
                    name = null;
                }
                target = tlObject2;
            }
            String displayName;
            // Empty or missing names become the localized "Unknown", so every entry has a display
            // name.
            if (!TextUtils.isEmpty((CharSequence)name)) {
                displayName = name;
            }
            else {
                displayName = LocaleStrings.pick("Unknown", "未知");
            }
            this.allNotes.add(new NoteEntry(noteRecord.dialogId, target, displayName, noteRecord.text));
        }
        // Reapplies the stored query so a search that was active before the reload stays applied
        // to the fresh list.
        this.filterNotes(this.query);
    }
}
