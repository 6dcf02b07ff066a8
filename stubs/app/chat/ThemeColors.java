// Stand-in for a messenger client class (outside code, renamed into app.chat: a colour provider): only what the commit's merged
// result callback uses.
package app.chat;

public class ThemeColors implements org.telegram.ui.ActionBar.h6_2 {

}
