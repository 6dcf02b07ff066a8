// Stand-in for a messenger client screen (short name i_2, outside code); the commit's merged
// action-bar listener only closes it on back.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class i_2 extends BaseFragment {

}
