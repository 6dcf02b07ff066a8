// Stand-in for a messenger client class (outside code, the in-app browser): only what the commit's merged
// result callback uses.
package org.telegram.ui.web;

public class WebBrowser {
    public static class Settings {
        public int refreshCount;

        public void refresh(boolean animated) {
            refreshCount++;
        }
    }

    public static class Host {
        public final Settings settings = new Settings();
    }

    public final Host activity = new Host();
    public int currentAccount;

    public org.telegram.messenger.MessagesController getMessagesController() {
        return org.telegram.messenger.MessagesController.getInstance(currentAccount);
    }
}
