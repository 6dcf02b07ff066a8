// Stand-in for a messenger client piece, the chat list host used by the agent market (outside code): only what the commit's merged
// ClickDispatcher uses.
package org.telegram.ui;

public class DialogsScreen extends org.telegram.ui.ActionBar.BaseFragment {

}
