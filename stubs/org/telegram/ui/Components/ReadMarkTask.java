// Stand-in for the messenger client's read-marks loader (outside code, as the commit names it):
// currentAccount is the account it asks for.
package org.telegram.ui.Components;

public class ReadMarkTask {
    public int currentAccount;
}
