package app.ai4;

import org.telegram.ui.ActionBar.BaseFragment;

/** Opens a screen from the given fragment. */
public interface FragmentOpener {
    /**
     * Every AssistantAction implements this; the shown body opens the debug conversation.
     */
    void open(BaseFragment fragment);
}
