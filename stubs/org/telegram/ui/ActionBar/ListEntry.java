// Stand-in for the messenger client (outside code, renamed in the commit): a list entry with its owner.
package org.telegram.ui.ActionBar;

public class ListEntry {
    public EntryOwner owner;
}
