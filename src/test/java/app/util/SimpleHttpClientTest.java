/*
 * Tests two static helpers of SimpleHttpClient using byte arrays instead of a socket. The SOCKS5
 * handshake reads canned server replies and writes into a ByteArrayOutputStream, and
 * parseHttpResponse extracts the body from a raw response, either plain or chunked. No Robolectric
 * runner is needed.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class SimpleHttpClientTest {
    @Test
    public void socks5HandshakeSendsGreetingCredentialsAndConnect() throws Exception {
        // Server: picks user/password auth, accepts it, then grants the connect (IPv4 bound address).
        byte[] replies = {5, 2, 1, 0, 5, 0, 0, 1, 0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        SimpleHttpClient.socks5Handshake(new ByteArrayInputStream(replies), sent, "ab.io", 443, "u", "pw");
        // The host is sent as its length 5 followed by its bytes, and port 443 as the two bytes 1
        // and 187, since 1 × 256 + 187 = 443.
        assertArrayEquals(new byte[]{5, 2, 0, 2, 1, 1, 'u', 2, 'p', 'w', 5, 1, 0, 3, 5, 'a', 'b', '.', 'i', 'o', 1, (byte) 187},
                sent.toByteArray());
    }

    @Test
    public void httpResponseBodyIsFoundPlainAndChunked() throws Exception {
        assertEquals("hi", SimpleHttpClient.parseHttpResponse("HTTP/1.1 200 OK\r\nA: b\r\n\r\nhi".getBytes(StandardCharsets.ISO_8859_1)));
        // The chunk sizes 3 and 2 are read as hex, and the 0 chunk ends the body, so the parts
        // join to "abcde".
        String chunked = "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nabc\r\n2\r\nde\r\n0\r\n\r\n";
        assertEquals("abcde", SimpleHttpClient.parseHttpResponse(chunked.getBytes(StandardCharsets.ISO_8859_1)));
    }
}
