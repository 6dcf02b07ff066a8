/*
 * Fetches a URL's body as UTF-8 text, either directly or through a SOCKS5 proxy; it rejects
 * non-2xx status codes and caps how many bytes are read. The direct path uses HttpURLConnection
 * with proxies bypassed. The proxy path connects to the proxy and runs socks5Handshake to open a
 * tunnel to the target. It wraps that socket in TLS with a hostname check, writes a hand-built
 * HTTP/1.1 GET and passes the raw reply to parseHttpResponse. parseHttpResponse uses indexOfBytes
 * to find the header end and chunk boundaries. Both paths read through readLimited.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.views.ViewFactory;

public abstract class SimpleHttpClient {

    public static String getText(URL url, int timeoutMs, int limit, String ua) throws IOException {
        // Proxy.NO_PROXY skips any system proxy; timeoutMs applies separately to connecting and to
        // each read.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try {
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("User-Agent", ua);
            int code = conn.getResponseCode();
            // Integer division groups codes by hundreds: 204 gives 2 and passes, 301 gives 3 and
            // throws.
            if (code / 100 != 2) throw new IOException("HTTP " + code);
            // A body over limit bytes raises IOException from readLimited.
            return new String(readLimited(limit, conn.getInputStream()), StandardCharsets.UTF_8);
        } finally {
            // disconnect runs on every exit, including the status error.
            conn.disconnect();
        }
    }

    public static String fetchHttpsViaSocks(String proxyHost, int proxyPort, String user,
                                            String pass, URL url, int timeoutMs, int limit,
                                            String ua) throws IOException {
        // Only https is accepted because the tunnel is always wrapped in TLS.
        if (!"https".equalsIgnoreCase(url.getProtocol())) throw new IOException("https only");
        String host = url.getHost();
        // getPort returns -1 when the URL names no port, so 443 is used.
        int port = url.getPort() == -1 ? 443 : url.getPort();
        Socket raw = new Socket();
        try {
            // Connects to the proxy, not the target; the target name goes to the proxy unresolved
            // inside the handshake.
            raw.connect(new InetSocketAddress(proxyHost, proxyPort), timeoutMs);
            raw.setSoTimeout(timeoutMs);
            socks5Handshake(raw.getInputStream(), raw.getOutputStream(), host, port, user, pass);

            // TLS is layered over the tunnelled socket and the host name is checked explicitly
            SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            // autoClose true: closing tls also closes the underlying raw socket.
            SSLSocket tls = (SSLSocket) factory.createSocket(raw, host, port, true);
            tls.setSoTimeout(timeoutMs);
            tls.startHandshake();
            // startHandshake checks the certificate chain but not that it names host, so the
            // default HostnameVerifier is applied to the session.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, tls.getSession())) {
                tls.close();
                throw new IOException("certificate does not match " + host);
            }
            // getFile gives path plus query; an empty one becomes / so the request line stays
            // valid.
            String target = url.getFile() == null || url.getFile().isEmpty() ? "/" : url.getFile();
            // Host carries the port only when it is not 443; Connection: close makes the server
            // end the stream after the reply, so reading to end-of-stream collects it all.
            String request = "GET " + target + " HTTP/1.1\r\nHost: " + host + (port == 443 ? "" : ":" + port)
                    + "\r\nAccept: */*\r\nUser-Agent: " + ua + "\r\nConnection: close\r\n\r\n";
            OutputStream out = tls.getOutputStream();
            out.write(request.getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // The cap is limit plus 16384 bytes, so status line, headers and chunk framing are
            // read on top of the body limit.
            byte[] all = readLimited(limit + 64 * 256, tls.getInputStream());
            tls.close();
            return parseHttpResponse(all);
        } finally {
            // raw is closed on every exit; close errors are swallowed so they cannot replace the
            // result or the original exception.
            try {
                raw.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void socks5Handshake(InputStream in, OutputStream out, String host, int port,
                                       String user, String pass) throws IOException {
        DataInputStream din = new DataInputStream(in);
        // Username/password is offered only when a non-empty user is given.
        boolean auth = user != null && !user.isEmpty();
        // Greeting: version 5, method count, then methods, where 0 means no authentication and 2
        // means username/password.
        out.write(auth ? new byte[]{5, 2, 0, 2} : new byte[]{5, 1, 0});
        out.flush();
        if (din.readUnsignedByte() != 5) throw new IOException("not a SOCKS5 proxy");
        // The proxy picks one method; 0 goes straight to the connect request.
        int method = din.readUnsignedByte();
        if (method == 2) {
            if (!auth) throw new IOException("proxy wants a password");
            byte[] u = user.getBytes(StandardCharsets.UTF_8);
            byte[] p = (pass == null ? "" : pass).getBytes(StandardCharsets.UTF_8);
            if (u.length > 255 || p.length > 255) throw new IOException("credentials too long");
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Sub-negotiation: version 1, then user and password, each prefixed by a one-byte
            // length, hence the 255-byte limit.
            b.write(1);
            b.write(u.length);
            b.write(u);
            b.write(p.length);
            b.write(p);
            out.write(b.toByteArray());
            out.flush();
            // The first reply byte is the sub-negotiation version and is not checked; the second
            // must be 0 for success.
            din.readUnsignedByte();
            if (din.readUnsignedByte() != 0) throw new IOException("proxy rejected the username or password");
        } else if (method != 0) {
            throw new IOException("no acceptable SOCKS5 auth method");
        }
        // The target is always sent as a domain name, so the proxy does the lookup; characters
        // outside ASCII become '?'.
        byte[] h = host.getBytes(StandardCharsets.US_ASCII);
        if (h.length > 255) throw new IOException("host too long");
        ByteArrayOutputStream req = new ByteArrayOutputStream();
        // Connect request: version 5, command 1 (connect), reserved 0, address type 3 (domain).
        req.write(new byte[]{5, 1, 0, 3});
        req.write(h.length);
        req.write(h);
        // Port in network byte order: 443 becomes 0x01 0xBB.
        req.write((port >> 8) & 0xff);
        req.write(port & 0xff);
        out.write(req.toByteArray());
        out.flush();

        if (din.readUnsignedByte() != 5) throw new IOException("bad SOCKS5 reply");
        // rep is the reply code; the byte after it is reserved and discarded.
        int rep = din.readUnsignedByte();
        din.readUnsignedByte();
        // Skip the bound address (IPv4, IPv6 or length-prefixed domain) and the port
        int atyp = din.readUnsignedByte();
        int skip = atyp == 1 ? 4 : atyp == 4 ? 16 : atyp == 3 ? din.readUnsignedByte() : -1;
        if (skip < 0) throw new IOException("bad SOCKS5 address type");
        // Address plus the 2-byte port are consumed, so the stream sits at the tunnel's first
        // byte; an IPv4 reply reads 6 bytes here.
        din.readFully(new byte[skip + 2]);
        // A nonzero reply code is raised only after the whole reply has been read.
        if (rep != 0) throw new IOException(ViewFactory.concat(rep, "SOCKS5 connect failed (", ")"));
    }

    public static String parseHttpResponse(byte[] all) throws IOException {
        // The headers end at the first CRLF CRLF; they are decoded as ISO-8859-1, one char per
        // byte.
        int split = indexOfBytes(all, new byte[]{13, 10, 13, 10}, 0);
        if (split < 0) throw new IOException("incomplete HTTP response");
        String[] head = new String(all, 0, split, StandardCharsets.ISO_8859_1).split("\r\n");
        // For "HTTP/1.1 200 OK" status[1] is "200"; a line without a space fails the length check.
        String[] status = head[0].split(" ");
        if (status.length < 2 || !status[0].startsWith("HTTP/")) throw new IOException("not HTTP");
        int code;
        try {
            code = Integer.parseInt(status[1]);
        } catch (NumberFormatException e) {
            throw new IOException("bad HTTP status");
        }
        if (code / 100 != 2) throw new IOException(ViewFactory.concat(code, "HTTP "));

        boolean chunked = false;
        for (int i = 1; i < head.length; ++i) {
            String line = head[i].toLowerCase(Locale.ROOT);
            // Any header starting with transfer-encoding: and containing chunked, compared
            // case-insensitively, switches on chunk decoding.
            if (line.startsWith("transfer-encoding:") && line.contains("chunked")) chunked = true;
        }
        int pos = split + 4;
        if (!chunked) {
            // Unchunked, everything after the blank line is the body; Content-Length is not read.
            return new String(all, pos, all.length - pos, StandardCharsets.UTF_8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            // Each chunk is a hex size line, CRLF, data, CRLF; extensions after ';' are dropped,
            // so "1a;x" gives size 26.
            int nl = indexOfBytes(all, new byte[]{13, 10}, pos);
            if (nl < 0) throw new IOException("bad chunk");
            String sizeLine = new String(all, pos, nl - pos, StandardCharsets.ISO_8859_1);
            int semi = sizeLine.indexOf(';');
            if (semi >= 0) sizeLine = sizeLine.substring(0, semi);
            int size;
            try {
                size = Integer.parseInt(sizeLine.trim(), 16);
            } catch (NumberFormatException e) {
                throw new IOException("bad chunk size");
            }
            // A zero-size chunk ends the body; anything after it, such as trailers, is ignored.
            if (size == 0) break;
            int data = nl + 2;
            if (data + size > all.length) throw new IOException("truncated chunk");
            out.write(all, data, size);
            // Skips the data and its trailing CRLF without checking that the CRLF is there.
            pos = data + size + 2;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static int indexOfBytes(byte[] hay, byte[] needle, int from) {
        // A negative from is clamped to 0; -1 comes back when the needle fits nowhere, e.g. a
        // 4-byte needle in a 3-byte array.
        for (int i = Math.max(0, from); i + needle.length <= hay.length; ++i) {
            boolean ok = true;
            for (int j = 0; j < needle.length; ++j) {
                if (hay[i + j] != needle[j]) {
                    ok = false;
                    break;
                }
            }
            if (ok) return i;
        }
        return -1;
    }

    public static byte[] readLimited(int limit, InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                // The check follows each write, so up to one 4096-byte buffer beyond limit may be
                // read before the throw.
                if (out.size() > limit) throw new IOException("response too large");
            }
        } catch (EOFException ignored) {
        } catch (IOException e) {
            // The too-large exception lands here too and is rethrown because out.size() exceeds
            // limit; other errors after some data, such as a reset following the body, return the
            // partial bytes.
            if (out.size() == 0 || out.size() > limit) throw e;
        }
        return out.toByteArray();
    }
}
