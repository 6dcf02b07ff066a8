// Stand-in for the messenger client's privacy rule screen (outside code): rule type and
// whether it is opened from a prompt.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class PrivacyControlActivity extends BaseFragment {
    public final int rulesType;

    public PrivacyControlActivity(int rulesType, boolean prompt) {
        this.rulesType = rulesType;
    }
}
