/*
 * Converts proxy share links for vmess, ss, vless and trojan into XrayConfig values, each carrying
 * a normalized share link. It also builds share URIs and a full Xray JSON configuration.
 * parseProxyLink picks a path by scheme. vmess JSON payloads and legacy ss links are first rebuilt
 * or re-encoded, and generic URIs go through parseUriLink, which uses splitHostPort, parsePort and
 * the URL and Base64 helpers. applyTlsOptions and applyTransportOptions copy flattened option maps
 * into the same ordered parameter map that buildShareUri writes out.
 */
package app.proxy2;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bitstream.CacheKeyBuilder;
import app.views.ViewFactory;
import app.xray.OutboundNode;
import app.xray.XrayConfig;

public abstract class ProxyLinks {
  /**
   * The standard Base64 alphabet. URL-safe '-' and '_' are mapped to '+' and '/' before lookup,
   * and mapped back after encoding.
   */
  private static final String BASE64 =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

  public static String decodeBase64Text(String input) {
    // Accepts the URL-safe alphabet and embedded whitespace. Everything from the first '=' onward
    // is dropped, so padding is optional.
    String cleaned = input.trim().replaceAll("\\s", "").replace('-', '+').replace('_', '/');
    int equals = cleaned.indexOf('=');
    if (equals >= 0) {
      cleaned = cleaned.substring(0, equals);
    }
    // After cleaning, a remaining length of 1 modulo 4 leaves only 6 bits, which cannot form a
    // byte. Unpadded lengths of 2 and 3 modulo 4 are accepted.
    if (cleaned.isEmpty()
        || !cleaned.matches("[A-Za-z0-9+/]+")
        || cleaned.length() % 4 == 1) {
      return null;
    }
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    int buffer = 0;
    int bits = 0;
    for (int i = 0; i < cleaned.length(); i++) {
      // Older bits shift out of the int, but only the lowest bits waiting to be written matter.
      // Trace for "TWE": T=19 and W=22 give 1238, and 1238 shifted right by 4 is 77, 'M'. Adding
      // E=4 gives 79236, and shifting right by 2 and masking gives 97, 'a'. The result is "Ma".
      buffer = (buffer << 6) | BASE64.indexOf(cleaned.charAt(i));
      bits += 6;
      if (bits >= 8) {
        bits -= 8;
        // Fewer than 8 bits left at the end are discarded.
        output.write((buffer >> bits) & 0xFF);
      }
    }
    return new String(output.toByteArray(), StandardCharsets.UTF_8);
  }

  public static String encodeBase64Url(byte[] data) {
    StringBuilder output = new StringBuilder();
    int index = 0;
    // Each full group of 3 bytes becomes 4 characters.
    for (; index + 2 < data.length; index += 3) {
      int value =
          ((data[index] & 255) << 16)
              | ((data[index + 1] & 255) << 8)
              | (data[index + 2] & 255);
      output.append(BASE64.charAt(value >> 18));
      output.append(BASE64.charAt((value >> 12) & 63));
      output.append(BASE64.charAt((value >> 6) & 63));
      output.append(BASE64.charAt(value & 63));
    }
    int remaining = data.length - index;
    // No '=' padding is written. One leftover byte gives 2 characters and two give 3; for example,
    // "M" encodes to "TQ".
    if (remaining == 1) {
      int value = (data[index] & 255) << 16;
      output.append(BASE64.charAt(value >> 18));
      output.append(BASE64.charAt((value >> 12) & 63));
    } else if (remaining == 2) {
      int value =
          ((data[index] & 255) << 16) | ((data[index + 1] & 255) << 8);
      output.append(BASE64.charAt(value >> 18));
      output.append(BASE64.charAt((value >> 12) & 63));
      output.append(BASE64.charAt((value >> 6) & 63));
    }
    return output.toString().replace('+', '-').replace('/', '_');
  }

  public static String buildXrayConfig(String authPass, ArrayList<OutboundNode> nodes) throws JSONException {
    JSONArray inbounds = new JSONArray();
    JSONArray outbounds = new JSONArray();
    JSONArray routingRules = new JSONArray();
    // A blackhole outbound tagged block is always listed first, ahead of every node outbound.
    outbounds.put(new JSONObject().put("tag", "block").put("protocol", "blackhole"));
    for (int i = 0; i < nodes.size(); i++) {
      OutboundNode node = nodes.get(i);
      // Both tags come from the loop index, which keeps each node's inbound, outbound and routing
      // rule paired.
      String inboundTag = ViewFactory.concat(i, "in-");
      String outboundTag = ViewFactory.concat(i, "out-");
      // Every inbound uses the same username, lg, with the password supplied by the caller.
      JSONObject user = new JSONObject().put("user", "lg").put("pass", authPass);
      // Each node gets a loopback SOCKS listener on its own node.port, with password
      // authentication and UDP enabled.
      inbounds.put(
          new JSONObject()
              .put("tag", inboundTag)
              .put("listen", "127.0.0.1")
              .put("port", node.port)
              .put("protocol", "socks")
              .put(
                  "settings",
                  new JSONObject()
                      .put("auth", "password")
                      .put("accounts", new JSONArray().put(user))
                      .put("udp", true)
                      .put("ip", "127.0.0.1")));
      // The node's stored outbound JSON is parsed afresh; malformed JSON throws JSONException out
      // of this method. Its tag is replaced so the routing rule can find it, and any sendThrough
      // setting is removed.
      JSONObject outbound = new JSONObject(node.outboundJson);
      outbound.put("tag", outboundTag);
      outbound.remove("sendThrough");
      outbounds.put(outbound);
      routingRules.put(
          new JSONObject()
              .put("type", "field")
              .put("inboundTag", new JSONArray().put(inboundTag))
              .put("outboundTag", outboundTag));
    }
    return new JSONObject()
        .put("log", new JSONObject().put("loglevel", "warning").put("access", "none"))
        .put("inbounds", inbounds)
        .put("outbounds", outbounds)
        .put("routing", new JSONObject().put("domainStrategy", "AsIs").put("rules", routingRules))
        .toString();
  }

  /**
   * Returns null when identity or host is missing or empty, or when port is not positive.
   * Parameters are written in the map's insertion order, with raw keys and URL-encoded values.
   */
  public static String buildShareUri(
      String prefix, String identity, String host, int port, LinkedHashMap<String, String> params, String displayName) {
    if (identity == null
        || identity.isEmpty()
        || host == null
        || host.isEmpty()
        || port <= 0) {
      return null;
    }
    StringBuilder uri = new StringBuilder(prefix);
    uri.append("://").append(urlEncode(identity)).append('@').append(bracketIpv6Host(host)).append(':').append(port);
    char separator = '?';
    for (Map.Entry<String, String> entry : params.entrySet()) {
      uri.append(separator).append(entry.getKey()).append('=').append(urlEncode(entry.getValue()));
      separator = '&';
    }
    if (displayName != null && !displayName.isEmpty()) {
      uri.append('#').append(urlEncode(displayName));
    }
    return uri.toString();
  }

  public static String urlDecode(String value) {
    try {
      // '+' is first turned into %2B so it survives as a literal plus instead of becoming a space.
      // If decoding fails, the input is returned unchanged.
      return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
    } catch (Exception ignored) {
      return value;
    }
  }

  public static String urlEncode(String value) {
    try {
      // URLEncoder writes spaces as '+', and these are switched to %20. A literal '+' was already
      // encoded as %2B, so it is not affected.
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    } catch (Exception ignored) {
      return value;
    }
  }

  public static String bracketIpv6Host(String host) {
    // Any host containing ':' is treated as IPv6 and bracketed, unless it already starts with '['.
    return host.contains(":") && !host.startsWith("[") ? CacheKeyBuilder.concat("[", host, "]") : host;
  }

  public static String[] splitHostPort(String value) {
    // The bracketed form needs "]:" followed by at least one character. "[::1]:443" gives {"::1",
    // "443"}, while "[::1]" gives null.
    if (value.startsWith("[")) {
      int end = value.indexOf(']');
      return end < 0 || value.length() < end + 3 || value.charAt(end + 1) != ':'
          ? null
          : new String[] {value.substring(1, end), value.substring(end + 2)};
    }
    // Splits at the last colon. A missing colon or one at index 0 gives null. "host:" yields an
    // empty port string, which parsePort then rejects.
    int colon = value.lastIndexOf(':');
    return colon <= 0
        ? null
        : new String[] {value.substring(0, colon), value.substring(colon + 1)};
  }

  public static String protocolLabel(String scheme) {
    // Known schemes get their display spelling, any other scheme is upper-cased, and null gives an
    // empty string.
    return "vless".equals(scheme) ? "VLESS"
        : "vmess".equals(scheme) ? "VMess"
            : "trojan".equals(scheme) ? "Trojan"
                : "ss".equals(scheme) ? "SS" : scheme == null ? "" : scheme.toUpperCase(Locale.ROOT);
  }

  public static XrayConfig parseProxyLink(String raw) {
    if (raw == null) {
      return null;
    }
    raw = raw.trim();
    String lower = raw.toLowerCase(Locale.ROOT);
    if (lower.startsWith("vmess://")) {
      // The fragment is cut off before Base64 decoding, because the payload itself is the encoded
      // JSON.
      String encoded = raw.substring("vmess://".length());
      int fragmentIndex = encoded.indexOf('#');
      String payload = fragmentIndex >= 0 ? encoded.substring(0, fragmentIndex) : encoded;
      String json = decodeBase64Text(payload);
      if (json != null && json.trim().startsWith("{")) {
        try {
          JSONObject value = new JSONObject(json);
          LinkedHashMap<String, String> params = new LinkedHashMap<>();
          // The default "tcp" applies only when "net" is absent. A present but empty value stays
          // empty and is mapped to tcp further down.
          String network = value.optString("net", "tcp");
          String host = value.optString("host");
          String path = value.optString("path");
          String headerType = value.optString("type");
          params.put("encryption", firstNonEmpty(value.optString("scy"), "auto"));
          String tls = value.optString("tls");
          // Only tls and reality, matched without regard to case, are carried over; every other
          // value becomes none.
          params.put(
              "security",
              "tls".equalsIgnoreCase(tls)
                  ? "tls"
                  : "reality".equalsIgnoreCase(tls) ? "reality" : "none");
          putIfNotEmpty("sni", value.optString("sni"), params);
          putIfNotEmpty("fp", value.optString("fp"), params);
          putIfNotEmpty("alpn", value.optString("alpn"), params);
          params.put("type", network.isEmpty() ? "tcp" : network);
          // gRPC reuses the vmess path field as its service name, and other networks keep host and
          // path.
          if ("grpc".equals(network)) {
            putIfNotEmpty("serviceName", path, params);
          } else {
            putIfNotEmpty("host", host, params);
            putIfNotEmpty("path", path, params);
          }
          if (("tcp".equals(network) || network.isEmpty()) && "http".equals(headerType)) {
            params.put("headerType", "http");
          }
          // Only a missing or zero aid gets the rebuild. A positive aid skips straight to the
          // plain URI parse at the end.
          if (value.optInt("aid", 0) <= 0) {
            String rebuilt =
                buildShareUri(
                    "vmess",
                    value.optString("id"),
                    value.optString("add"),
                    parsePort(value.optString("port")),
                    params,
                    value.optString("ps"));
            if (rebuilt != null) {
              // The rebuilt URI goes through parseUriLink, so vmess results are normalized the
              // same way as vless and trojan. A null result falls through to the plain parse.
              XrayConfig config = parseUriLink("vmess", rebuilt);
              if (config != null) {
                return config;
              }
            }
          }
        } catch (Exception ignored) {
        }
      }
      // Otherwise the link itself is parsed as a plain URI.
      return parseUriLink("vmess", raw);
    }
    if (lower.startsWith("ss://")) {
      String value = raw.substring("ss://".length());
      String displayName = "";
      int fragmentIndex = value.indexOf('#');
      if (fragmentIndex >= 0) {
        displayName = urlDecode(value.substring(fragmentIndex + 1));
        value = value.substring(0, fragmentIndex);
      }
      String plugin = "";
      int queryIndex = value.indexOf('?');
      if (queryIndex >= 0) {
        plugin = value.substring(queryIndex + 1);
        value = value.substring(0, queryIndex);
      }
      if (value.endsWith("/")) {
        value = value.substring(0, value.length() - 1);
      }
      // Any plugin parameter causes the link to be rejected.
      if (plugin.toLowerCase(Locale.ROOT).contains("plugin=")) {
        return null;
      }
      String auth;
      String server;
      // Splitting at the last '@' keeps any '@' inside the user info with the credentials. The
      // user info is either percent-encoded "method:password" or Base64 of it.
      int at = value.lastIndexOf('@');
      if (at >= 0) {
        auth = urlDecode(value.substring(0, at));
        if (!auth.contains(":")) {
          // Decoding may return null. auth then stays null and the method ends by returning null.
          auth = decodeBase64Text(auth);
        }
        server = value.substring(at + 1);
      } else {
        // Legacy form: the whole "method:password@host:port" is Base64-encoded. An '@' at index 0
        // means empty credentials and is rejected.
        value = decodeBase64Text(value);
        if (value == null) {
          return null;
        }
        int innerAt = value.lastIndexOf('@');
        if (innerAt <= 0) {
          return null;
        }
        auth = value.substring(0, innerAt);
        server = value.substring(innerAt + 1);
      }
      if (auth != null) {
        int colon = auth.indexOf(':');
        // Both the method and the password must be non-empty, so the colon can be neither first
        // nor last.
        if (colon > 0 && colon != auth.length() - 1) {
          String[] endpoint = splitHostPort(server);
          if (endpoint != null) {
            int port = parsePort(endpoint[1]);
            if (port > 0) {
              // The share link is always rebuilt with unpadded URL-safe Base64 user info,
              // whichever form the input used.
              String shareLink =
                  "ss://"
                      + encodeBase64Url(auth.getBytes(StandardCharsets.UTF_8))
                      + "@"
                      + bracketIpv6Host(endpoint[0])
                      + ":"
                      + port
                      + (!displayName.isEmpty() ? "#" + urlEncode(displayName) : "");
              return new XrayConfig("ss", endpoint[0], port, displayName, shareLink);
            }
          }
        }
      }
    } else {
      // Any other scheme returns null.
      if (lower.startsWith("vless://")) {
        return parseUriLink("vless", raw);
      }
      if (lower.startsWith("trojan://")) {
        return parseUriLink("trojan", raw);
      }
    }
    return null;
  }

  public static int parsePort(String value) {
    int port = -1;
    try {
      port = value == null ? -1 : Integer.parseInt(value.trim());
    } catch (NumberFormatException ignored) {
    }
    // Only ports from 1 to 65535 are accepted. Null, non-numeric or out-of-range text gives -1,
    // and surrounding spaces are trimmed first.
    return port > 0 && port < 65536 ? port : -1;
  }

  public static XrayConfig parseUriLink(String scheme, String raw) {
    // Callers pass raw beginning with the scheme followed by "://"; everything after the first
    // "://" is parsed.
    String value = raw.substring(raw.indexOf("://") + 3);
    String displayName = "";
    int fragmentIndex = value.indexOf('#');
    if (fragmentIndex >= 0) {
      displayName = urlDecode(value.substring(fragmentIndex + 1));
      value = value.substring(0, fragmentIndex);
    }
    String query = "";
    int queryIndex = value.indexOf('?');
    if (queryIndex >= 0) {
      query = value.substring(queryIndex + 1);
      value = value.substring(0, queryIndex);
    }
    if (value.endsWith("/")) {
      value = value.substring(0, value.length() - 1);
    }
    // The identity before the last '@' must be non-empty, so an '@' at index 0 is rejected.
    int at = value.lastIndexOf('@');
    if (at <= 0) {
      return null;
    }
    String identity = value.substring(0, at);
    String[] endpoint = splitHostPort(value.substring(at + 1));
    // The identity is decoded only to test for emptiness. The share link keeps the identity as it
    // was written.
    if (endpoint == null || urlDecode(identity).isEmpty()) {
      return null;
    }
    int port = parsePort(endpoint[1]);
    if (port <= 0) {
      return null;
    }
    StringBuilder shareLink =
        new StringBuilder(scheme)
            .append("://")
            .append(identity)
            .append('@')
            .append(bracketIpv6Host(endpoint[0]))
            .append(':')
            .append(port);
    if (!query.isEmpty()) {
      shareLink.append('?').append(query);
    }
    if (!displayName.isEmpty()) {
      shareLink.append('#').append(urlEncode(displayName));
    }
    return new XrayConfig(scheme, endpoint[0], port, displayName, shareLink.toString());
  }

  public static void putIfNotEmpty(String key, String value, LinkedHashMap<String, String> params) {
    // Skipping null and empty values leaves any earlier value for the same key in place.
    if (value != null && !value.isEmpty()) {
      params.put(key, value);
    }
  }

  public static String firstNonEmpty(String first, String second) {
    // When first is null or empty, second is returned as is, even if it is also empty or null.
    return first != null && !first.isEmpty() ? first : second;
  }

  public static void applyTlsOptions(Map obj, LinkedHashMap<String, String> params) {
    // Keys are flattened dotted option names. Values are cast to String, so a value of any other
    // type throws ClassCastException. Reality takes priority over the tls flag.
    boolean reality = obj.containsKey("reality-opts.public-key");
    boolean explicitTls = "true".equalsIgnoreCase((String) obj.get("tls"));
    if (reality) {
      params.put("security", "reality");
      putIfNotEmpty("pbk", (String) obj.get("reality-opts.public-key"), params);
      putIfNotEmpty("sid", (String) obj.get("reality-opts.short-id"), params);
    } else {
      params.put("security", explicitTls ? "tls" : "none");
    }
    // sni prefers servername over sni, and it and the fingerprint are written only when TLS or
    // reality is in use.
    if (explicitTls || reality) {
      putIfNotEmpty("sni", firstNonEmpty((String) obj.get("servername"), (String) obj.get("sni")), params);
      putIfNotEmpty("fp", (String) obj.get("client-fingerprint"), params);
    }
  }

  public static boolean applyTransportOptions(Map obj, LinkedHashMap<String, String> params) {
    // Returns false for an unknown network so the caller can reject the entry. A missing or empty
    // network means tcp, and matching ignores case and surrounding spaces.
    String network =
        firstNonEmpty((String) obj.get("network"), "tcp"); // Default to tcp explicitly
    switch (network == null ? "" : network.trim().toLowerCase(Locale.ROOT)) {
      case "tcp":
        params.put("type", "tcp");
        return true;
      case "ws":
        params.put("type", "ws");
        // The WebSocket Host header is looked up under both spellings of the key, with "Host"
        // first.
        String wsHost = firstNonEmpty((String) obj.get("ws-opts.headers.Host"), (String) obj.get("ws-opts.headers.host"));
        putIfNotEmpty("host", wsHost, params);
        putIfNotEmpty("path", (String) obj.get("ws-opts.path"), params);
        return true;
      case "h2":
      // h2 and http both map to the http transport type.
      case "http":
        params.put("type", "http");
        putIfNotEmpty("path", (String) obj.get("h2-opts.path"), params);
        return true;
      case "grpc":
        params.put("type", "grpc");
        putIfNotEmpty("serviceName", (String) obj.get("grpc-opts.grpc-service-name"), params);
        return true;
      case "xhttp":
        params.put("type", "xhttp");
        putIfNotEmpty("host", (String) obj.get("xhttp-opts.host"), params);
        putIfNotEmpty("path", (String) obj.get("xhttp-opts.path"), params);
        putIfNotEmpty("mode", (String) obj.get("xhttp-opts.mode"), params);
        return true;
      default:
        return false;
    }
  }
}
