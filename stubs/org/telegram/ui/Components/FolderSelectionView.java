// Stand-in for a messenger client class (outside code, the "add to folder" picker): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Components;

public class FolderSelectionView {
    public static class Host {
        public org.telegram.ui.ActionBar.BaseFragment fragment;
    }

    public final Host host = new Host();
}
