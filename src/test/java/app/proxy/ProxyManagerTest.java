/*
 * Checks that proxy links added through the proxy screen end up in SharedConfig.proxyList. add
 * drives the UI one link at a time, and list renders the resulting list as text, so every
 * assertion is a substring or regex check on that text. A link backed by an Xray node shows up as
 * a loopback host, with the node's protocol and name appended.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

import app.xray.XrayManager;
import app.xray.XrayNode;

@RunWith(RobolectricTestRunner.class)
public class ProxyManagerTest {
    /**
     * The taps, the typing and the final wait run in this order, so the entry is saved before the
     * next call starts.
     */
    public static void add(LaunchActivity activity, String link) {
        AppDriver.perform(activity, "tap:Add proxy");
        AppDriver.perform(activity, "type:" + link);
        AppDriver.perform(activity, "tap:Add");
        AppDriver.perform(activity, "wait");
    }

    public static String list() {
        StringBuilder sb = new StringBuilder();
        for (SharedConfig.ProxyInfo info : SharedConfig.proxyList) {
            XrayNode node = XrayManager.findNodeForProxy(info.settings);
            sb.append(info.settings.host).append(':').append(info.settings.port)
                    .append(node != null ? " " + node.protocol + " " + node.name : "").append('\n');
        }
        return sb.toString();
    }

    @Test
    public void linksOfEachKindLandInTheProxyListAndABadOneIsRefused() {
        LaunchActivity activity = AppDriver.start();
        add(activity, "tg://socks?server=a.example.org&port=1080&user=u&pass=p");
        add(activity, "https://t.me/proxy?server=m.example.org&port=443&secret=dd0011");
        add(activity, "trojan://pw@t.example.com:443?sni=t.example.com#Berlin");
        // The same trojan link a second time must be refused with the duplicate notice.
        add(activity, "trojan://pw@t.example.com:443?sni=t.example.com#Berlin");
        assertNotNull(AppDriver.find(activity, "This proxy is already in the list"));
        String list = list();
        assertTrue(list, list.contains("a.example.org:1080\n"));
        assertTrue(list, list.contains("m.example.org:443\n"));
        // The local port is matched with \d+ because the test does not fix it.
        assertTrue(list, list.matches("(?s).*127\\.0\\.0\\.1:\\d+ trojan Berlin\n.*"));
        // Splitting with limit -1 keeps a trailing empty piece, so the piece count minus one is
        // the number of occurrences: one match gives two pieces, hence exactly one trojan entry.
        assertEquals(1, list.split("trojan Berlin", -1).length - 1);

        add(activity, "vless://broken");
        assertNotNull(AppDriver.find(activity, "Not recognized"));
    }
}
