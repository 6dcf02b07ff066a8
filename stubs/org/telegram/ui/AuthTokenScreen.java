// Stand-in for the messenger client's payment form screen (outside code): the parts the card-token
// task reads and writes.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class AuthTokenScreen extends BaseFragment {
    /** Set once the screen is closed; late answers are then dropped. */
    public boolean closed;
    /** The card token as {"type","id"} JSON, once fetched. */
    public String tokenJson;
}
