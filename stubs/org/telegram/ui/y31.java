// Stand-in for the messenger client's profile screen (short name y31), opened with a "user_id" argument.
package org.telegram.ui;

public class y31 extends org.telegram.ui.ActionBar.BaseFragment {
    public final android.os.Bundle args;

    public y31(android.os.Bundle args) {
        this.args = args;
    }
}
