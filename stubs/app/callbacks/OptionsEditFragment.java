// Stand-in for a business-settings screen of the messenger client (outside code), called by the commit's merged TaskDispatcher (save reply: error, boolFalse or done).
package app.callbacks;

import org.telegram.ui.ActionBar.BaseFragment;

public class OptionsEditFragment extends BaseFragment {
    public DoneButton doneButton = new DoneButton();

    /** Stores the edits and closes the screen. */
    public void save() {
        finishFragment();
    }
}
