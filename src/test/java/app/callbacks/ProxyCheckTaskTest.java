/*
 * Serves a proxy subscription from a local HTTP server and adds it three times through
 * ProxyManagerTest helpers. A mixed body imports two proxies, and a refresh with a new body
 * replaces them. A body over the size limit fails and keeps the stored list. The static body field
 * is what the server answers with, so each step changes it before adding the same URL again.
 */
package app.callbacks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.proxy.ProxyManagerTest;

@RunWith(RobolectricTestRunner.class)
public class ProxyCheckTaskTest {
    /**
     * Set by the test before each add and read by the server handler on every request.
     */
    static String body;

    @Test
    public void subscriptionImportsItsProxiesAndARefreshDropsTheRemovedOnes() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the URL is built from
        // the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/sub";
        LaunchActivity activity = AppDriver.start();
        try {
            // A shadowsocks link, a YAML-style socks5 entry and a line that is no link: the import
            // reports 2 of 2, so the third line is not counted as a proxy.
            body = "ss://YWVzLTI1Ni1nY206cGFzcw@ss.example.org:8388#Paris\n"
                    + "- {name: Joe's C1, type: socks5, server: c1.example.org, port: 1081}\nnot a link\n";
            ProxyManagerTest.add(activity, url);
            assertNotNull(AppDriver.texts(activity).toString(), AppDriver.find(activity, "Imported 2 of 2 proxies"));
            String list = ProxyManagerTest.list();
            // The list must show the shadowsocks entry by its fragment name and the socks5 entry
            // by host and port.
            assertTrue(list, list.contains("ss Paris") && list.contains("c1.example.org:1081"));

            AppDriver.perform(activity, "back");
            // The refresh body lists one new proxy, so the earlier two must drop out.
            body = "socks5://c2.example.org:1082\n";
            ProxyManagerTest.add(activity, url);
            list = ProxyManagerTest.list();
            assertTrue(list, list.contains("c2.example.org:1082"));
            assertFalse(list, list.contains("c1.example.org") || list.contains("Paris"));

            // A body over the 2 MB limit fails the refresh and keeps the stored proxies.
            AppDriver.perform(activity, "back");
            // 3 MB of filler after a valid first line exceeds the 2 MB limit, and even that valid
            // line must not be imported.
            body = "socks5://c3.example.org:1083\n" + "#".repeat(3 * 1024 * 1024);
            ProxyManagerTest.add(activity, url);
            assertNotNull(AppDriver.texts(activity).toString(), AppDriver.find(activity, "Import failed: response too large"));
            list = ProxyManagerTest.list();
            assertTrue(list, list.contains("c2.example.org:1082") && !list.contains("c3.example.org"));
        } finally {
            // Stopping with a delay of 0 closes the server at once, even when an assertion has
            // failed.
            server.stop(0);
        }
    }
}
