// Stand-in for the messenger client's ChatListAdapter (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class ChatListAdapter {

    public java.util.ArrayList items;
    public selection.SelectionState selection;
    public storyprivacy.SearchField searchField;
    public java.util.ArrayList selectedUsers;
    public java.util.HashMap selectedGroups;
    public storyprivacy.StoryEditorState sheet;
    public void updateRows(boolean p0) {}
    public void updateSelectedCount(boolean p0) {}
    public org.telegram.ui.ActionBar.AlertDialog progressDialog;
    public long loadingChatId;
    public android.content.Context getContext() { return null; }
    public CharSequence query;
    public void updateButton(boolean p0) {}
    public void performHapticFeedback(int p0, int p1) {}
    public int type;
    public void updateSections(boolean p0) {}

    public void applyParticipants(long p0, Object p1) {}
}
