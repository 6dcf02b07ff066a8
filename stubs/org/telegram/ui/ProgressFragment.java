// Stand-in for a screen of the messenger client (outside code, renamed in the commit) with a loading state.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class ProgressFragment extends BaseFragment {
}
