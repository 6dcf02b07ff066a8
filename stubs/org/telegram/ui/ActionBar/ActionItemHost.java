// Stand-in for the messenger client's action-bar menu that owns menu items (outside code); the
// commit passes it to ActionItem.
package org.telegram.ui.ActionBar;

public interface ActionItemHost {
}
