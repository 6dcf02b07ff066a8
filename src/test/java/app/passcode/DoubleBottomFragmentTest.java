/*
 * Checks the second passcode with three signed-in accounts and a main passcode. A two-digit second
 * passcode is refused. A four-digit one is saved with two accounts picked, and unlocking with it
 * shows only those two while the main passcode shows all three. Turning the feature off needs the
 * main passcode. The After method clears the passcode and the test's user ids because the config
 * is static and shared across tests.
 */
package app.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import accounts.AccountUtils;
import app.core.DoubleBottomHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import java.util.Arrays;
import java.util.HashSet;

/** Second passcode (a short one refused), the accounts it shows on unlock, turning off with the main one. */
@RunWith(RobolectricTestRunner.class)
public class DoubleBottomFragmentTest {
    @After
    public void reset() {
        SharedConfig.passcodeHash = "";
        for (int i = 0; i < UserConfig.MAX_ACCOUNT_COUNT; i++) {
            // Only ids 3001 to 3003, the ones this test logs in, are cleared.
            if (UserConfig.getInstance(i).clientUserId >= 3001 && UserConfig.getInstance(i).clientUserId <= 3003) {
                UserConfig.getInstance(i).clientUserId = 0;
            }
        }
    }

    @Test
    public void setPickAndTurnOff() {
        // Account 0 is selected before start, and the later check expects the visible slots 0 and
        // 1.
        UserConfig.selectedAccount = 0;
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "login:3001:Erin;login:3002:Finn;login:3003:Gus;tap:Luckgram features;tap:Double space;tap:Turn on Passcode Lock;type:1234;tap:Save;"
                + "tap:Set second passcode;type:12;tap:Repeat the second passcode;type:12;tap:Save");
        // Passcode 12 is too short, so nothing is configured.
        assertFalse(DoubleBottomHelper.isDoubleBottomConfigured());
        // The fields still hold 12, so the same fields are found by that text and retyped. Erin
        // and Finn are then picked as the visible accounts.
        RunSteps.perform(activity, "tap:12;type:5678;tap:12;type:5678;tap:Save;tap:Erin;tap:Finn");
        assertTrue(DoubleBottomHelper.matchesSecondPasscode("5678"));
        assertTrue(DoubleBottomHelper.loadVisibleAccounts().containsAll(new HashSet<>(Arrays.asList(3001L, 3002L))));
        // Unlocking the app with the second passcode hides Gus; with the main one he is back.
        RunSteps.perform(activity, "away:2;type:5678;tap:Unlock");
        // Visible ids are account slots, not user ids: 0 and 1 for Erin and Finn.
        assertEquals(Arrays.asList(0, 1), AccountUtils.getVisibleAccountIds());
        RunSteps.perform(activity, "away:2;type:1234;tap:Unlock");
        assertEquals(3, AccountUtils.getVisibleAccountIds().size());

        RunSteps.perform(activity, "tap:Turn off double space;type:0000;tap:OK");
        // The wrong main passcode 0000 leaves the feature on.
        assertTrue(DoubleBottomHelper.isDoubleBottomConfigured());
        RunSteps.perform(activity, "type:1234;tap:OK");
        assertFalse(DoubleBottomHelper.isDoubleBottomConfigured());
        // Turning it off also clears the stored list of visible accounts.
        assertEquals(0, DoubleBottomHelper.loadVisibleAccounts().size());
    }
}
