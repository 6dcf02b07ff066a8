/*
 * Hides one of two chats, protects the hidden list with a passcode and checks that only the right
 * passcode opens it. The passcode is planted as the hex SHA-256 digest of "1234". After unlocking,
 * the hidden list is a DialogsActivity of type 40 that shows the hidden chat and not the visible
 * one. Unhiding removes the chat from that list and clears the RalneDorManager flag for dialog
 * 5002 on account 0.
 */
package app.ralnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.Utilities;
import org.telegram.ui.AppDriver;
import org.telegram.ui.DialogsActivity;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class RalneDorManagerTest {
    @Test
    public void hiddenChatOpensOnlyBehindPasscodeAndUnhides() {
        LaunchActivity activity = AppDriver.start();
        SharedConfig.passcodeHash = Utilities.bytesToHex(Utilities.computeSHA256("1234".getBytes()));
        RunSteps.perform(activity, "incoming:5001:Are you coming?", "incoming:5002:Lunch at noon?",
                "hold:Lunch at noon", "tap:Hide", "tap:Luckgram features", "tap:Hide chats from the list",
                "tap:Require passcode", "tap:Open hidden chats", "type:9999", "tap:Unlock");
        // The wrong code "9999" leaves the Unlock screen in place.
        assertNotNull(AppDriver.find(activity, "Unlock"));
        AppDriver.perform(activity, "type:1234");
        AppDriver.perform(activity, "tap:Unlock");
        DialogsActivity hidden = (DialogsActivity) LaunchActivity.getLastFragment();
        assertEquals(40, hidden.getDialogsType());
        assertNotNull(AppDriver.find(activity, "Lunch at noon"));
        // The chat that was never hidden must not appear in the hidden list.
        assertNull(AppDriver.find(activity, "Are you coming"));

        AppDriver.perform(activity, "hold:Lunch at noon");
        AppDriver.perform(activity, "tap:Unhide");
        assertFalse(RalneDorManager.isChatHidden(0, 5002));
        assertNull(AppDriver.find(activity, "Lunch at noon"));
    }
}
