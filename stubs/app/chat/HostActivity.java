// Stand-in for a messenger client class (outside code, renamed into app.chat: the activity hosting a chat view): only what the commit's merged
// result callback uses.
package app.chat;

public class HostActivity extends android.app.Activity {

}
