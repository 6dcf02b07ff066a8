/*
 * Checks, through the running app, that adding a vless proxy starts the built-in core with a node
 * on a local port, that deleting the proxy and syncing takes that node out of the core's running
 * config, and that switching the core off in the features hub stops it. Each change is followed by
 * settle, so the checks read state only after the background work has finished.
 */
package app.xray;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

import app.proxy.ProxyManagerTest;
import libXray.LibXray;

@RunWith(RobolectricTestRunner.class)
public class XrayManagerTest {
    /**
     * Waiting on an empty task submitted to XrayManager.executor blocks until that task has run,
     * and the wait step then idles the main looper for about a second so UI updates land.
     */
    static void settle(LaunchActivity activity) throws Exception {
        XrayManager.executor.submit(() -> { }).get();
        AppDriver.perform(activity, "wait");
    }

    @Test
    public void coreRunsTheListedNodesFollowsTheListAndTheHubSwitch() throws Exception {
        LaunchActivity activity = AppDriver.start();
        ProxyManagerTest.add(activity, "vless://0b4f8e6a-1c2d-4e5f-8a9b-0c1d2e3f4a5b@v.example.net:443?security=tls#Tokyo");
        settle(activity);
        SharedConfig.ProxyInfo entry = SharedConfig.proxyList.get(0);
        XrayNode node = XrayManager.findNodeForProxy(entry.settings);
        assertNotNull(node);
        assertTrue(LibXray.running.contains("\"port\":" + node.local));
        AppDriver.perform(activity, "tap:Proxy settings");
        assertNotNull(AppDriver.find(activity, "Built-in proxy core: running"));

        SharedConfig.deleteProxy(entry);
        XrayManager.syncWithProxyList(false);
        settle(activity);
        assertNull(XrayManager.findNodeForProxy(entry.settings));
        // Once no node is left, running may be null, so null counts as the port being gone.
        assertTrue(LibXray.running == null || !LibXray.running.contains("\"port\":" + node.local));

        AppDriver.perform(activity, "back");
        AppDriver.perform(activity, "tap:Luckgram features");
        AppDriver.perform(activity, "tap:Built-in proxy core");
        settle(activity);
        assertFalse(XrayManager.running);
        AppDriver.perform(activity, "back");
        AppDriver.perform(activity, "tap:Proxy settings");
        assertNotNull(AppDriver.find(activity, "Built-in proxy core is off"));
    }
}
