// Stand-in for a screen of the messenger client (outside code, renamed in the commit) that shows a server reply.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class ResponseFragment extends BaseFragment {
}
