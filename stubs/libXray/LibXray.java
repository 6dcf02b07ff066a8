// Stand-in for libXray (outside code: the gomobile binding of the Xray proxy core). It answers the
// JSON request API the fork calls through invoke(String): {apiVersion, method, payload}.
// convertShareLinksToXrayJson turns vless/vmess/trojan/ss share links into outbound objects here
// in Java; there is no proxy core on this host, so runXray checks the config and keeps it as the
// running one, and stopXray drops it.
package libXray;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class LibXray {
    /** Read by callers only to make sure the class is present. */
    public static Object a = new Object();

    private LibXray() {
    }

    public static String invoke(String request) {
        try {
            JSONObject req = new JSONObject(request);
            String method = req.optString("method");
            JSONObject payload = req.optJSONObject("payload");
            switch (method) {
                case "convertShareLinksToXrayJson": {
                    String text = payload == null ? "" : payload.optString("text");
                    JSONArray outbounds = new JSONArray();
                    for (String line : text.split("\\s+")) {
                        JSONObject outbound = line.isEmpty() ? null : convert(line.trim());
                        if (outbound != null) {
                            outbounds.put(outbound);
                        }
                    }
                    if (outbounds.length() == 0) {
                        return fail("no valid share link");
                    }
                    return new JSONObject().put("success", true)
                            .put("data", new JSONObject().put("outbounds", outbounds)).toString();
                }
                case "runXray": {
                    // No proxy core runs on this host: the config is checked as the core would
                    // read it (every inbound routed to an outbound that exists) and kept as running.
                    String error = check(new JSONObject(payload == null ? "{}" : payload.optString("xrayJson", "{}")));
                    if (error != null) {
                        return fail(error);
                    }
                    running = payload.optString("xrayJson");
                    return new JSONObject().put("success", true).toString();
                }
                case "stopXray":
                    running = null;
                    return new JSONObject().put("success", true).toString();
                default:
                    return fail("unknown method " + method);
            }
        } catch (Exception e) {
            return "{\"success\":false,\"error\":\"bad request\"}";
        }
    }

    /** The config of the running core, null when stopped. */
    public static volatile String running;

    private static String check(JSONObject config) {
        JSONArray inbounds = config.optJSONArray("inbounds");
        JSONArray outbounds = config.optJSONArray("outbounds");
        JSONObject routing = config.optJSONObject("routing");
        JSONArray rules = routing == null ? null : routing.optJSONArray("rules");
        // The Xray core itself runs a config that has no routing rules and sends traffic matching
        // no rule to the first outbound. This check is stricter: it rejects a config that lacks
        // the inbounds, outbounds or rules array. Below, it also rejects any inbound whose tag no
        // rule maps to an existing outbound tag.
        if (inbounds == null || inbounds.length() == 0 || outbounds == null || rules == null) {
            return "config: no inbounds, outbounds or routing";
        }
        java.util.HashSet<String> outTags = new java.util.HashSet<>();
        for (int i = 0; i < outbounds.length(); i++) {
            outTags.add(outbounds.optJSONObject(i).optString("tag"));
        }
        java.util.HashMap<String, String> routes = new java.util.HashMap<>();
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            JSONArray tags = rule.optJSONArray("inboundTag");
            for (int j = 0; tags != null && j < tags.length(); j++) {
                routes.put(tags.optString(j), rule.optString("outboundTag"));
            }
        }
        for (int i = 0; i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.optJSONObject(i);
            // Xray also takes an inbound port given as a string, such as a range like
            // "10000-10010". optInt gives 0 for that string, so such an inbound fails here
            // although the core would accept it.
            int port = inbound.optInt("port");
            if (port <= 0 || port > 65535 || !outTags.contains(routes.get(inbound.optString("tag")))) {
                return "config: inbound " + inbound.optString("tag") + " has no port or route";
            }
        }
        return null;
    }

    private static String fail(String error) throws Exception {
        return new JSONObject().put("success", false).put("error", error).toString();
    }

    private static String decode(String text) {
        byte[] bytes = Base64.decode(text.trim(), Base64.DEFAULT | Base64.URL_SAFE);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static JSONObject convert(String link) throws Exception {
        int colon = link.indexOf("://");
        if (colon <= 0) {
            return null;
        }
        String scheme = link.substring(0, colon).toLowerCase();
        if (scheme.equals("vmess") && !link.split("#")[0].contains("@")) {
            JSONObject v = new JSONObject(decode(link.substring(colon + 3).split("#")[0]));
            JSONObject user = new JSONObject().put("id", v.optString("id")).put("alterId", v.optInt("aid"))
                    .put("security", v.optString("scy", "auto"));
            JSONObject vnext = new JSONObject().put("address", v.optString("add")).put("port", v.optInt("port"))
                    .put("users", new JSONArray().put(user));
            return new JSONObject().put("protocol", "vmess")
                    .put("settings", new JSONObject().put("vnext", new JSONArray().put(vnext)))
                    .put("streamSettings", stream(v.optString("net", "tcp"), v.optString("tls"), v.optString("sni"),
                            v.optString("path"), v.optString("host"), null));
        }
        if (scheme.equals("ss")) {
            String body = link.substring(colon + 3).split("#")[0].split("\\?")[0];
            int at = body.lastIndexOf('@');
            String userInfo = at >= 0 ? body.substring(0, at) : null;
            String server = at >= 0 ? body.substring(at + 1) : null;
            if (userInfo == null) {
                String plain = decode(body);
                at = plain.lastIndexOf('@');
                if (at < 0) {
                    return null;
                }
                userInfo = plain.substring(0, at);
                server = plain.substring(at + 1);
            } else if (!userInfo.contains(":")) {
                userInfo = decode(Uri.decode(userInfo));
            }
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            int sep = userInfo.indexOf(':');
            int portSep = server.lastIndexOf(':');
            if (sep < 0 || portSep < 0) {
                return null;
            }
            JSONObject entry = new JSONObject().put("address", server.substring(0, portSep).replace("[", "").replace("]", ""))
                    .put("port", Integer.parseInt(server.substring(portSep + 1)))
                    .put("method", userInfo.substring(0, sep)).put("password", userInfo.substring(sep + 1));
            return new JSONObject().put("protocol", "shadowsocks")
                    .put("settings", new JSONObject().put("servers", new JSONArray().put(entry)));
        }
        if (!scheme.equals("vless") && !scheme.equals("trojan") && !scheme.equals("vmess")) {
            return null;
        }
        Uri uri = Uri.parse(link);
        String id = Uri.decode(uri.getEncodedUserInfo());
        String host = uri.getHost();
        int port = uri.getPort();
        if (id == null || host == null || port <= 0) {
            return null;
        }
        host = host.replace("[", "").replace("]", "");
        JSONObject stream = stream(param(uri, "type", "tcp"), param(uri, "security", ""), param(uri, "sni", ""),
                param(uri, "path", ""), param(uri, "host", ""), uri);
        if (scheme.equals("trojan")) {
            JSONObject entry = new JSONObject().put("address", host).put("port", port).put("password", id);
            return new JSONObject().put("protocol", "trojan")
                    .put("settings", new JSONObject().put("servers", new JSONArray().put(entry)))
                    .put("streamSettings", stream);
        }
        if (scheme.equals("vmess")) {
            // The URI form of a VMess link: vmess://id@host:port?encryption=...
            JSONObject user = new JSONObject().put("id", id).put("security", param(uri, "encryption", "auto"));
            JSONObject vnext = new JSONObject().put("address", host).put("port", port).put("users", new JSONArray().put(user));
            return new JSONObject().put("protocol", "vmess")
                    .put("settings", new JSONObject().put("vnext", new JSONArray().put(vnext)))
                    .put("streamSettings", stream);
        }
        JSONObject user = new JSONObject().put("id", id).put("encryption", param(uri, "encryption", "none"));
        String flow = param(uri, "flow", "");
        if (!flow.isEmpty()) {
            user.put("flow", flow);
        }
        JSONObject vnext = new JSONObject().put("address", host).put("port", port).put("users", new JSONArray().put(user));
        return new JSONObject().put("protocol", "vless")
                .put("settings", new JSONObject().put("vnext", new JSONArray().put(vnext)))
                .put("streamSettings", stream);
    }

    private static String param(Uri uri, String name, String fallback) {
        String value = uri.getQueryParameter(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static JSONObject stream(String network, String security, String sni, String path, String host, Uri uri) throws Exception {
        JSONObject stream = new JSONObject().put("network", network.isEmpty() ? "tcp" : network);
        if ("tls".equals(security) || "reality".equals(security)) {
            stream.put("security", security);
            JSONObject tls = new JSONObject();
            if (!sni.isEmpty()) {
                tls.put("serverName", sni);
            }
            if ("reality".equals(security) && uri != null) {
                tls.put("publicKey", param(uri, "pbk", "")).put("shortId", param(uri, "sid", ""))
                        .put("fingerprint", param(uri, "fp", "chrome"));
            }
            stream.put("tls".equals(security) ? "tlsSettings" : "realitySettings", tls);
        }
        if ("ws".equals(network)) {
            JSONObject ws = new JSONObject().put("path", path.isEmpty() ? "/" : path);
            if (!host.isEmpty()) {
                ws.put("headers", new JSONObject().put("Host", host));
            }
            stream.put("wsSettings", ws);
        } else if ("grpc".equals(network) && uri != null) {
            stream.put("grpcSettings", new JSONObject().put("serviceName", param(uri, "serviceName", "")));
        }
        return stream;
    }
}
