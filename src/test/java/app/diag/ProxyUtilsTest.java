/*
 * Checks that a request from the network transport goes through the SOCKS5 proxy picked in the
 * app. A loopback server socket plays the proxy. readSocks runs on another thread and reports the
 * credentials and host it received, while the test adds and selects the proxy through the UI and
 * sends one request.
 */
package app.diag;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;

import app.ai3.LuckgramSettings;
import app.net.NetworkTransport;

@RunWith(RobolectricTestRunner.class)
public class ProxyUtilsTest {
    /**
     * Serves one client as a minimal SOCKS5 proxy: greeting, username/password exchange, then the
     * connect request up to the host name. It returns "user:pass -> host" and closes the socket
     * without answering the connect.
     */
    static String readSocks(ServerSocket server) throws Exception {
        try (Socket s = server.accept()) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            // A first byte of 5 is the SOCKS version, and the next byte counts the offered auth
            // methods, which are skipped. Any other first byte skips nothing.
            in.readFully(new byte[in.readUnsignedByte() == 5 ? in.readUnsignedByte() : 0]);
            // Version 5 with method 2 tells the client to send a username and password.
            out.write(new byte[]{5, 2});
            // The sub-negotiation version byte is read and not checked.
            in.readUnsignedByte();
            byte[] user = new byte[in.readUnsignedByte()];
            in.readFully(user);
            byte[] pass = new byte[in.readUnsignedByte()];
            in.readFully(pass);
            // Status 0 in this reply means the credentials are accepted.
            out.write(new byte[]{1, 0});
            // Skips version, command, reserved and address-type bytes. Reading a length next
            // assumes the client sent a domain name, not an IP.
            in.readFully(new byte[4]);
            byte[] host = new byte[in.readUnsignedByte()];
            in.readFully(host);
            return new String(user) + ":" + new String(pass) + " -> " + new String(host);
        }
    }

    @Test
    public void forkRequestsGoThroughTheConnectedSocks5Proxy() throws Exception {
        LaunchActivity activity = AppDriver.start();
        // Port 0 lets the system pick a free port; a backlog of 1 on loopback is enough for the
        // single client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept blocks, so the proxy side runs asynchronously. An error becomes the returned
            // string, so it shows up in the final assertion.
            CompletableFuture<String> seen = CompletableFuture.supplyAsync(() -> {
                try {
                    return readSocks(server);
                } catch (Exception e) {
                    return e.toString();
                }
            });
            AppDriver.perform(activity, "tap:Add proxy");
            AppDriver.perform(activity, "type:socks5://al:pw@localhost:" + server.getLocalPort());
            AppDriver.perform(activity, "tap:Add");
            AppDriver.perform(activity, "tap:Proxy settings");
            AppDriver.perform(activity, "tap:SOCKS5 localhost:" + server.getLocalPort());
            assertEquals("socks5", ProxyUtils.resolveProxy().first);
            // The mock flag is switched off so the transport makes a real connection through the
            // proxy.
            LuckgramSettings.putBoolean2("_ai_use_mock", false);
            // The fake proxy closes the socket without a connect reply, so this request fails and
            // the failure is ignored.
            try {
                new NetworkTransport(0).execute("GET", "https://api.example.net/v1/ping", null, null);
            } catch (Exception closedByTheProxy) {
            }
            // The proxy receives the host name itself, not an IP, so no name lookup happens before
            // the proxy.
            assertEquals("al:pw -> api.example.net", seen.get());
        }
    }
}
