// Stand-in for a business-settings editor screen of the messenger client, renamed into
// app.callbacks (outside code): save() stores the edits; back asks first when there are any.
package app.callbacks;

import org.telegram.ui.ActionBar.BaseFragment;

public class ConfirmEditFragment extends BaseFragment {
    public boolean saved;

    public void save() {
        saved = true;
        finishFragment();
    }
}
