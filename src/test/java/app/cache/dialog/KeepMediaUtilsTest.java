/*
 * Sets a per-chat keep-media period from a chat's profile and then resets it. Choosing 3 days
 * stores a KEEP_MEDIA_THREE_DAY exception for dialog 777 and relabels the row. Use default removes
 * the exception, so the row shows the default period.
 */
package app.cache.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.CacheByChatsController;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class KeepMediaUtilsTest {
    @Test
    public void chatKeepMediaPeriodIsSetFromTheProfileAndBackToDefault() {
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "incoming:777:hi");
        AppDriver.perform(activity, "tap:Chat 777");
        AppDriver.perform(activity, "tap:Profile");
        AppDriver.perform(activity, "tap:Keep media");
        AppDriver.perform(activity, "tap:3 days");
        CacheByChatsController cac = MessagesController.getInstance(0).getCacheByChatsController();
        // The exception is looked up by dialog id 777, the chat created by the incoming step.
        assertEquals(CacheByChatsController.KEEP_MEDIA_THREE_DAY, cac.getDialogKeepMediaException(777).keepMedia);
        assertNotNull(AppDriver.find(activity, "Keep media: 3 days"));

        AppDriver.perform(activity, "tap:Keep media");
        AppDriver.perform(activity, "tap:Use default");
        // Use default removes the entry instead of storing a default value, so the lookup returns
        // null.
        assertEquals(null, cac.getDialogKeepMediaException(777));
        // Without an exception, the row shows the general default, here one week.
        assertNotNull(AppDriver.find(activity, "Keep media: Default (1 week)"));
    }
}
