/*
 * Checks the People Nearby screen against the mock backend. People are grouped by distance, and
 * the bio is saved to settings. Reporting shows a bulletin, and hiding a person blocks them on the
 * backend and removes them from the list. The blocked list can unblock them again. openNearby is
 * also used by the reminders test to reach the same screen.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;
import app.ai3.LuckgramSettings;
import app.discover.MockBackend;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    /** Signs in, sets a username, reads the intro and gets a location fix: the list of people. */
    static LaunchActivity openNearby() {
        // Signs in first, then sets a username and dismisses the intro. The location step gives a
        // fixed coordinate pair.
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "login:7:Zed", "tap:Discover", "tap:People Nearby", "tap:Set username", "type:zed_nearby",
                "tap:Done", "tap:Got it", "location:31.2304,121.4737");
        return activity;
    }

    @Test
    public void peopleByDistanceBioHideAndUnblock() throws InterruptedException {
        LaunchActivity activity = openNearby();
        RunSteps.waitFor(activity, "Farther");
        MockBackend backend = AiClient.getInstance().mockClient.routeHandler;
        List<String> texts = AppDriver.texts(activity);
        // Index order in the text list puts the Within 500 m header before Bob, and Bob before the
        // Farther header.
        assertTrue(texts.indexOf("Within 500 m") < texts.indexOf("Bob") && texts.indexOf("Bob") < texts.indexOf("Farther"));

        RunSteps.perform(activity, "tap:Bio", "type:Coffee and hiking", "tap:Save");
        assertEquals("Coffee and hiking", LuckgramSettings.getString2("nearby.bio", ""));

        RunSteps.perform(activity, "tap:Bob", "tap:Report", "tap:Spam", "wait");
        assertEquals("Reported. Thank you.", org.telegram.ui.Components.Bulletin.lastShownText.toString());
        // Don't show is tapped twice: on the person's sheet and then to confirm.
        RunSteps.perform(activity, "tap:Alice", "tap:Don't show", "tap:Don't show", "wait");
        assertFalse(AppDriver.texts(activity).contains("Alice"));
        // Hiding is expected to add the backend id m1 to the mock's blocked set.
        assertTrue(backend.blockedUserIds.contains("m1"));
        // Unblock is tapped twice as well, once on the row and once to confirm.
        RunSteps.perform(activity, "tap:Blocked People", "wait", "tap:Unblock", "tap:Unblock", "wait");
        assertNotNull(AppDriver.find(activity, "You haven't blocked anyone"));
        assertFalse(backend.blockedUserIds.contains("m1"));
    }
}
