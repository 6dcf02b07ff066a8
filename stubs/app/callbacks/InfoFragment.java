// Stand-in for a business-settings info screen of the messenger client, renamed into
// app.callbacks (outside code).
package app.callbacks;

import org.telegram.ui.ActionBar.BaseFragment;

public class InfoFragment extends BaseFragment {

}
