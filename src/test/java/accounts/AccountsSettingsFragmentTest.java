/*
 * Drives the app through scripted RunSteps with a remote limit of 3 free accounts, checking the
 * limit, the account order after a drag, an alias name and a per-account notify switch.
 */
package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.ai3.LuckgramSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class AccountsSettingsFragmentTest {
    @Test
    public void limitOrderAliasAndNotifySwitch() throws Exception {
        LaunchActivity activity = AppDriver.start();
        // With the limit at 3, two logins still let Add account open a third login; after the
        // third, the same tap shows the limit text.
        LuckgramSettings.applyRemoteConfig(new JSONObject().put("values", new JSONObject().put("accounts.max_free", 3)));
        RunSteps.perform(activity, "login:7000:Anna", "login:7001:Work", "tap:Add account");
        assertNotNull(AppDriver.find(activity, "Log in (account 3)"));
        RunSteps.perform(activity, "back", "login:7002:Shop", "tap:Add account");
        assertNotNull(AppDriver.find(activity, "at most 3 accounts"));
        // Shop, the third login, is dragged two places up so it heads the visible list, which the
        // id 2 assertion checks.
        RunSteps.perform(activity, "back", "tap:Manage accounts", "drag:Shop:-2", "tap:Anna", "tap:Set name",
                "type:Personal", "tap:Save", "tap:Work#2");
        assertEquals(2, AccountUtils.getVisibleAccountIds().get(0));
        // An alias is shown with the account's name in parentheses.
        assertEquals("Personal (Anna)", AccountUtils.getAccountDisplayName(0));
        // The default true means this passes only if the switch stored false under account 1's
        // scoped key.
        assertFalse(LuckgramSettings.getBoolean2(LuckgramSettings.scopedKey(1, "accounts.notify"), true));
    }
}
