// Stand-in for a messenger client class (outside code, a chat cell delegate): only what the commit's merged
// UiTask uses.
package org.telegram.ui;

public class CellDelegate {
    public ConversationFragment fragment;
}
