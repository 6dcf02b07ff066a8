// Stand-in for the messenger client's PaymentAuthHost (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class PaymentAuthHost {
    public org.telegram.ui.ActionBar.BaseFragment parentFragment;
}
