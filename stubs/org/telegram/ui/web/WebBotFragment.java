// Stand-in for the messenger client's WebBotFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.web;

public class WebBotFragment {

    public long botId;
    public int currentAccount;
}
