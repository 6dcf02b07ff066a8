// Stand-in for a messenger client class (outside code, renamed into app.chat: a chat view with its host and options): only what the commit's merged
// result callback uses.
package app.chat;

public class ChatActivityView {
    public HostActivity host;
    public org.telegram.ui.ActionBar.ReportOptions options;
}
