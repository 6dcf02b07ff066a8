// Stand-in for the messenger client's bot menu helpers (outside code, renamed into app.bots): the
// bot profile's menu items and its affiliate program entry.
package app.bots;

import android.content.Context;
import android.view.View;

import org.telegram.tgnet.tl.TL_payments;

public class BotMenuHelper {
    public int lastMenuId = -1;
    public TL_payments.connectedBotStarRef openedStarRef;

    /** Handles a tap on a bot menu item; the stand-in has no items of its own. */
    public static boolean handleMenuClick(BotMenuHelper helper, Context context, View view, int id) {
        helper.lastMenuId = id;
        return false;
    }

    /** Opens the affiliate program that the user joined. */
    public static void handleStarRef(BotMenuHelper helper, TL_payments.connectedBotStarRef ref) {
        helper.openedStarRef = ref;
    }
}
