// Stand-in for a messenger client class (outside code, the host of the photo picker): only what the commit's merged
// result callback uses.
package org.telegram.ui;

public class PhotoPickerHost {
    public org.telegram.ui.ActionBar.BaseFragment fragment;
}
