/*
 * Checks how scanned QR text is routed. A login link opens a login screen, and a proxy link sets
 * the current proxy once Connect is tapped. An in-app link opens in this app's own package,
 * another web link opens in a view intent, and plain text shows a result dialog. The proxy
 * screen's own scanner adds a socks5 URL to the proxy list.
 */
package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class LinkOpenTaskTest {
    /**
     * Goes back first when the scan entry is not on screen, as when the previous scan left another
     * screen open. The text is then typed in place of a camera scan.
     */
    static void scan(LaunchActivity activity, String text) {
        if (AppDriver.find(activity, "Scan QR code") == null) {
            AppDriver.perform(activity, "back");
        }
        AppDriver.perform(activity, "tap:Scan QR code");
        AppDriver.perform(activity, "type:" + text);
        AppDriver.perform(activity, "tap:OK");
        AppDriver.perform(activity, "wait");
    }

    @Test
    public void scannedTextIsRoutedByItsKind() {
        LaunchActivity activity = AppDriver.start();
        scan(activity, "tg://login?token=AbC123");
        assertNotNull(AppDriver.find(activity, "Log in on another device"));

        scan(activity, "tg://socks?server=q.example.org&port=1085");
        AppDriver.perform(activity, "tap:Connect");
        // The proxy host comes from the server query parameter of the scanned link.
        assertEquals("q.example.org", SharedConfig.currentProxy.settings.host);

        scan(activity, "https://t.me/someone");
        // In-app links are opened with an intent bound to this app's package.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://t.me/someone", opened.getDataString());
        assertEquals(activity.getPackageName(), opened.getPackage());

        // Other web links open an intent whose data is the scanned URL.
        scan(activity, "https://example.com/page");
        assertEquals("https://example.com/page", shadowOf(activity).getNextStartedActivity().getDataString());

        scan(activity, "two words");
        // Words that form no link fall through to a result dialog.
        assertNotNull(AppDriver.find(activity, "Scan result"));

        // Goes back to the main screen so the proxy screen's own scan entry is reached.
        AppDriver.perform(activity, "back");
        AppDriver.perform(activity, "tap:Proxy settings");
        AppDriver.perform(activity, "tap:Scan proxy QR code");
        AppDriver.perform(activity, "type:socks5://s9.example.org:1090");
        AppDriver.perform(activity, "tap:OK");
        AppDriver.perform(activity, "wait");
        assertNotNull(AppDriver.find(activity, "SOCKS5 s9.example.org:1090"));
    }
}
