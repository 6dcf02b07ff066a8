// Stand-in for a messenger client piece renamed into app.callbacks2, the picker's row delegate (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks2;

public class ChannelSelectDelegate extends app.sheets.ChatRowDelegate {
    public ChannelPickerSheet owner;
}
