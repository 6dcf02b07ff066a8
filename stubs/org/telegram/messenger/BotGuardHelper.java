// Stand-in for a messenger client class (outside code, opens a guard bot web app): only what the commit's merged
// UiTask uses.
package org.telegram.messenger;

public class BotGuardHelper {
    private static final BotGuardHelper[] instances = new BotGuardHelper[50];

    public static synchronized BotGuardHelper getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new BotGuardHelper();
        }
        return instances[account];
    }

    public void openGuardBotWebApp(long dialogId, long botId, long queryId) {
    }
}
