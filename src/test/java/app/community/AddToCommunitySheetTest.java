package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class AddToCommunitySheetTest {
    private static TLRPC.Chat chat(long id, String title, boolean creator) {
        TLRPC.Chat chat = new TLRPC.TL_chat();
        chat.id = id;
        chat.title = title;
        chat.megagroup = true;
        chat.creator = creator;
        chat.participants_count = 3;
        return chat;
    }

    @Test
    public void addingAChatAsksFirstAndAddingABotDoesNot() {
        Activity activity = AppDriver.start();
        MessagesController controller = MessagesController.getInstance(UserConfig.selectedAccount);
        controller.putChat(chat(500, "Pets", false), false);
        TLRPC.User bot = new TLRPC.TL_user();
        bot.id = 700;
        bot.first_name = "Helper";
        bot.bot = true;
        controller.putUser(bot, false);
        TLRPC.Chat community = chat(600, "Town", true);

        Boolean[] got = new Boolean[1];
        AddToCommunitySheet sheet = new AddToCommunitySheet(activity, community, -500, v -> got[0] = (Boolean) v);
        sheet.show();
        ShadowLooper.idleMainLooper();
        assertNotNull(AppDriver.find(activity, "Add chat to community"));
        assertNotNull(AppDriver.find(activity, "Pets"));

        AppDriver.perform(activity, "tap:Add to community");
        assertNull(got[0]);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof AlertDialog && confirm.isShowing());
        AppDriver.tap(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, got[0]);
        assertFalse(sheet.isShowing());

        got[0] = null;
        AddToCommunitySheet botSheet = new AddToCommunitySheet(activity, community, 700, v -> got[0] = (Boolean) v);
        botSheet.show();
        ShadowLooper.idleMainLooper();
        assertNotNull(AppDriver.find(activity, "Add bot to community"));
        assertNotNull(AppDriver.find(activity, "Helper"));
        AppDriver.perform(activity, "tap:Add to community");
        assertEquals(Boolean.FALSE, got[0]);
        assertFalse(botSheet.isShowing());
    }
}
