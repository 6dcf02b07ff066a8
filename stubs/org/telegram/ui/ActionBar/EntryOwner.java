// Stand-in for the messenger client (outside code, renamed in the commit): the owner of list entries.
package org.telegram.ui.ActionBar;

public class EntryOwner {
}
