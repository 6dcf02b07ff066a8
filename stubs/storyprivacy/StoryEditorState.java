// Stand-in for the messenger client's StoryEditorState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class StoryEditorState {

    public boolean peerPickerEnabled;
    public Object pickerState;
    public org.telegram.tgnet.TLRPC.InputPeer peer;
    public static Object resourcesForPicker(Object p0) { return null; }
    public static Object accountForPicker(Object p0) { return null; }
    public int selectedType;
    public java.util.ArrayList<Long> selectedContacts = new java.util.ArrayList<>();

    public static java.util.ArrayList<Long> getSelectedContacts(StoryEditorState state) { return state.selectedContacts; }
    public int expandedType;
    public Pager pager;
    public java.util.ArrayList<Long> includedUsers = new java.util.ArrayList<>();
    public java.util.ArrayList<Long> includedGroups = new java.util.ArrayList<>();

    /** The pages of the privacy sheet. */
    public static class Pager {
        public int page;

        public void scrollToPage(int page) {
            this.page = page;
        }
    }

    public static int getParticipantsCount(StoryEditorState state, org.telegram.tgnet.TLRPC.Chat chat) { return chat == null ? 0 : chat.participants_count; }
    public static int accountForChat(Object p0) { return 0; }
    public static int accountForChatFull(Object p0) { return 0; }
    public static org.telegram.ui.ActionBar.h6_2 resourcesForProgress(Object p0) { return null; }
    public static int accountForStorage(Object p0) { return 0; }
    public static org.telegram.ui.ActionBar.h6_2 resourcesForAlert(Object p0) { return null; }
    public boolean allowScreenshots;
    public Object container;
    public static Object resourcesForScreenshotsOn(Object p0) { return null; }
    public static Object resourcesForScreenshotsOff(Object p0) { return null; }
    public boolean keepOnProfile;
    public static Object resourcesForKeepOn(Object p0) { return null; }
    public static Object resourcesForKeepOff(Object p0) { return null; }
    public Object extraOption;
    public storyprivacy.StoryPublishRunnable publishRunnable;
    public static int accountForSelf(Object p0) { return 0; }
    public static Object resourcesForAlbumMenu(Object p0) { return null; }
    public Object selectedAlbums;
    public stories.StoriesController storiesController() { return null; }
    public static org.telegram.ui.ActionBar.h6_2 resourcesForRtmpProgress(Object p0) { return null; }
    public static int accountForRequests(Object p0) { return 0; }
    public boolean hintVisible;
}
