// Stand-in for a messenger client profile screen part (outside code, renamed in the commit as
// app.callbacks2.ProfileHolder): parentFragment is the screen it belongs to.
package app.callbacks2;

import org.telegram.ui.ActionBar.BaseFragment;

public class ProfileHolder {
    public BaseFragment parentFragment;
}
