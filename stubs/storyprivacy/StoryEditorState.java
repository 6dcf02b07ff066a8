// Stand-in for the messenger client's StoryEditorState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class StoryEditorState {

    public boolean peerPickerEnabled;
    public Object pickerState;
    public Object peer;
    public static Object resourcesForPicker(Object p0) { return null; }
    public static Object accountForPicker(Object p0) { return null; }
    public int selectedType;
    public static boolean getSelectedContacts(Object p0) { return false; }
    public int expandedType;
    public Object pager;
    public boolean includedUsers;
    public boolean includedGroups;
    public static boolean getParticipantsCount(Object p0, Object p1) { return false; }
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
    public Object storiesController() { return null; }
    public static org.telegram.ui.ActionBar.h6_2 resourcesForRtmpProgress(Object p0) { return null; }
    public static int accountForRequests(Object p0) { return 0; }
    public boolean hintVisible;
}
