// Stand-in for the messenger client's passcode-view delegate (short name gf0, outside code):
// j(view) is called once the right passcode was entered.
package org.telegram.ui.Components;

public interface gf0 {
    void j(hf0 view);
}
