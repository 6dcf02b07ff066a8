// Stand-in for a messenger client piece renamed into app.callbacks2, the channel picker (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks2;

public class ChannelPickerSheet {
    public final java.util.ArrayList selectedChats = new java.util.ArrayList();

    public void updateList(boolean animated, boolean notify) {
    }
}
