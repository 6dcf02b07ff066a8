/*
 * Checks that client strings in the UI carry the app's name, while product names stay unchanged
 * whether looked up by resource id or by key.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class StringResourceTableTest {
    @Test
    public void clientStringsShowTheAppNameButKeepProductNames() {
        LaunchActivity activity = AppDriver.start();
        // The proxy screen holds a string naming the app, so it serves as the sample of the name
        // change.
        AppDriver.perform(activity, "tap:Proxy settings");
        assertNotNull(AppDriver.find(activity, "A proxy can help you connect to Luckgram when the network blocks it."));
        assertEquals("Telegram Business", LocaleController.getString(R.string.TelegramBusiness));
        // The lookup by key must give the same text as the lookup by id.
        assertEquals("Telegram Business", LocaleController.getString("TelegramBusiness"));
    }
}
