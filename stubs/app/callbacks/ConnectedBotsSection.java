// Stand-in for a messenger client piece renamed into app.callbacks, the business bots section (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks;

public class ConnectedBotsSection {
    public static void onBotClick(ConnectedBotsSection section, org.telegram.tgnet.tl.TL_account.TL_connectedBot bot) {
    }

    public org.telegram.ui.Components.q71 listAdapter;
    public int reloads;

    /** Reloads the connected bots. */
    public void reload(boolean force) {
        reloads++;
    }
}
