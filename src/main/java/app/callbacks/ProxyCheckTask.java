/*
 * Imports one proxy subscription in two passes over the same object. The background pass downloads
 * and parses the list, then stores its outcome in added, found and error. It switches kind and
 * posts itself to the UI thread, where the second pass reads those fields to close the dialog and
 * report. parseBody and clashEntryToLink are static and need no task instance.
 */
package app.callbacks;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.AiErrorMessages;
import app.connection.ProxySettings;
import app.proxy.ProxyLink;
import app.proxy.ProxyManager;
import app.proxy.ProxySubscription;
import app.proxy2.ProxyLinks;
import app.util.ProxyLinkParser;
import app.util.SimpleHttpClient;
import app.xray.XrayManager;

/**
 * Background and UI steps of the proxy lists, chosen by kind.
 * Kind 4 runs on the global queue: it downloads a subscription (through the current SOCKS5 proxy
 * when one is given), reads it as a list of proxy links (plain or Base64) or as a mihomo / Clash
 * file with flow-style proxy entries, adds every proxy, drops the proxies that an earlier import
 * of the same subscription added and the new one no longer lists, and stores the subscription.
 * It then hands itself to the UI thread as kind 5, which closes the progress dialog and reports.
 */
public final class ProxyCheckTask implements Runnable {
    /**
     * kind is mutable: it changes from 4 to 5 after the background pass, so the same run() takes
     * the reporting branch on the UI thread.
     */
    public int kind;
    public String url;
    public ProxySettings proxySettings;
    public AlertDialog progressDialog;
    public BaseFragment fragment;
    public ProxySubscription subscription;
    /**
     * found counts distinct parsed links, while added counts only proxies actually stored. For
     * example, 10 links including 2 xray links without Xray available gives "Imported 8 of 10".
     */
    public int added;
    public int found;
    /**
     * A non-null error means the import stopped before the saved subscriptions were touched; kind
     * 5 then shows it instead of the counts.
     */
    public String error;

    public ProxyCheckTask(String url, ProxySettings proxySettings, AlertDialog progressDialog, BaseFragment fragment, ProxySubscription subscription, int kind) {
        this.url = url;
        this.proxySettings = proxySettings;
        this.progressDialog = progressDialog;
        this.fragment = fragment;
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                importSubscription();
                // kind is set before posting, so the UI-thread run reports instead of importing a
                // second time.
                kind = 5;
                AndroidUtilities.runOnUIThread(this);
                break;
            case 5:
                // A failing dismiss is only logged, so the notification and the alert still
                // follow.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    FileLog.e(e);
                }
                // Posted on every outcome, including an error, so proxy screens reload their
                // lists.
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged);
                // localize picks one of the two given texts.
                String title = AiErrorMessages.localize("\u5bfc\u5165\u8ba2\u9605", "Import subscription");
                if (error != null) {
                    ProxyManager.showAlert(fragment, title, AiErrorMessages.localize("\u5bfc\u5165\u5931\u8d25\uff1a", "Import failed: ") + error);
                } else {
                    ProxyManager.showAlert(fragment, title, AiErrorMessages.localize("\u5df2\u5bfc\u5165 " + added + " / " + found + " \u4e2a\u4ee3\u7406",
                            "Imported " + added + " of " + found + " proxies"));
                }
                break;
            default:
                break;
        }
    }

    private String download() throws Exception {
        URL target = new URL(url);
        // The cap of 2 * 1024 * 1024 = 2,097,152 bytes and the 20000 value go to either download
        // helper unchanged.
        int limit = 2 * 1024 * 1024;
        // Only https URLs go through the SOCKS5 proxy; a plain http URL is fetched directly even
        // when proxySettings is set.
        if (proxySettings != null && "https".equalsIgnoreCase(target.getProtocol())) {
            return SimpleHttpClient.fetchHttpsViaSocks(proxySettings.host, proxySettings.port, proxySettings.username,
                    proxySettings.password, target, 20000, limit, "Luckgram");
        }
        return SimpleHttpClient.getText(target, 20000, limit, "Luckgram");
    }

    private void importSubscription() {
        String body;
        try {
            body = download();
        } catch (Exception e) {
            FileLog.e(e);
            // Some exceptions carry no message; the class name then stands in, so the alert never
            // shows "null".
            error = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            return;
        }
        ArrayList<ProxyLink> links = parseBody(body);
        found = links.size();
        if (links.isEmpty()) {
            error = AiErrorMessages.localize("\u8ba2\u9605\u91cc\u6ca1\u6709\u53ef\u7528\u7684\u4ee3\u7406", "The subscription has no usable proxies");
            return;
        }
        // The LinkedHashSet keeps import order and records each toKey once, even when two links
        // share a key.
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        boolean xray = false;
        for (ProxyLink link : links) {
            // A skipped xray link is not added, not counted, and its key is not recorded. A copy
            // of it stored by an earlier import therefore counts as gone and is removed below.
            if ("xray".equals(link.type) && !XrayManager.isAvailable()) {
                continue;
            }
            ProxySettings settings = ProxyManager.toProxySettings(link);
            if (settings == null) {
                continue;
            }
            SharedConfig.addProxy(new SharedConfig.ProxyInfo(settings));
            keys.add(link.toKey());
            // This flag records whether any xray proxy was added, so Xray is resynced afterwards.
            xray |= "xray".equals(link.type);
            added++;
        }
        ArrayList subscriptions = ProxyManager.loadSubscriptions();
        ProxySubscription stored = null;
        // There is no break, so when several saved subscriptions share the URL, the last one is
        // used.
        for (Object item : subscriptions) {
            if (((ProxySubscription) item).url.equals(url)) {
                stored = (ProxySubscription) item;
            }
        }
        // The subscription passed in is used only when no saved one has this URL; it is appended
        // so it gets saved.
        if (stored == null && subscription != null) {
            stored = subscription;
            subscriptions.add(stored);
        }
        if (stored == null) {
            stored = new ProxySubscription(url);
            subscriptions.add(stored);
        }
        // gone holds the keys the previous import stored that the new list lacks. For example, old
        // {a, b, c} and new {b, c, d} give gone {a}, and the stored keys become {b, c, d}.
        ArrayList<String> gone = new ArrayList<>();
        for (String key : stored.keys) {
            if (!keys.contains(key)) {
                gone.add(key);
            }
        }
        ProxyManager.removeProxies(gone);
        stored.keys.clear();
        stored.keys.addAll(keys);
        stored.updated = System.currentTimeMillis();
        ProxyManager.saveSubscriptions(subscriptions);
        // Xray is synced only when an xray proxy was added or some proxy was removed.
        if (xray || !gone.isEmpty()) {
            XrayManager.syncWithProxyList(true);
        }
    }

    /** Reads one link per line; a body without "://" is tried as Base64 first. */
    public static ArrayList<ProxyLink> parseBody(String body) {
        ArrayList<ProxyLink> result = new ArrayList<>();
        String text = body == null ? "" : body.trim();
        // A body without "://" may be Base64. If decoding returns null, the text is parsed as it
        // is, and only Clash entry lines can then match.
        if (!text.contains("://")) {
            String decoded = ProxyLinks.decodeBase64Text(text);
            if (decoded != null) {
                text = decoded;
            }
        }
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            ProxyLink link = null;
            // Flow-style entries of a Clash proxies list start with "- {" or "-{"; other YAML
            // lines are ignored because they lack "://".
            if (line.startsWith("- {") || line.startsWith("-{")) {
                String share = clashEntryToLink(line);
                link = share != null ? ProxyLinkParser.parseProxyLink(share) : null;
            } else if (line.contains("://")) {
                link = ProxyLinkParser.parseProxyLink(line);
            }
            // contains relies on ProxyLink.equals, so a repeated link keeps only its first
            // occurrence.
            if (link != null && !result.contains(link)) {
                result.add(link);
            }
        }
        return result;
    }

    /** Turns one flow-style mihomo / Clash proxy entry into a share link, or null. */
    public static String clashEntryToLink(String line) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        ProxyLinkParser.parseFlowMap(line, "", map);
        String type = map.get("type");
        String server = map.get("server");
        String name = map.get("name");
        int port = ProxyLinks.parsePort(map.get("port"));
        // type, server and a positive port are required; a port that parsePort rejects gives a
        // value of 0 or less.
        if (type == null || server == null || port <= 0) {
            return null;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        switch (type.toLowerCase(Locale.ROOT)) {
            case "vless":
                // For vless, encryption=none is always set. A false result from
                // applyTransportOptions drops the entry.
                params.put("encryption", "none");
                ProxyLinks.putIfNotEmpty("flow", map.get("flow"), params);
                ProxyLinks.applyTlsOptions(map, params);
                if (!ProxyLinks.applyTransportOptions(map, params)) {
                    return null;
                }
                return ProxyLinks.buildShareUri("vless", map.get("uuid"), server, port, params, name);
            case "trojan":
                if (!ProxyLinks.applyTransportOptions(map, params)) {
                    return null;
                }
                // Trojan is always TLS; sni falls back to servername when sni is empty.
                params.put("security", "tls");
                ProxyLinks.putIfNotEmpty("sni", ProxyLinks.firstNonEmpty(map.get("sni"), map.get("servername")), params);
                return ProxyLinks.buildShareUri("trojan", map.get("password"), server, port, params, name);
            case "ss": {
                String cipher = map.get("cipher");
                String password = map.get("password");
                if (cipher == null || password == null) {
                    return null;
                }
                // cipher and password are joined as "cipher:password", Base64url-encoded, and used
                // as the user part. The name, when present, becomes the URL fragment.
                String auth = ProxyLinks.encodeBase64Url((cipher + ":" + password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return "ss://" + auth + "@" + ProxyLinks.bracketIpv6Host(server) + ":" + port
                        + (name != null && !name.isEmpty() ? "#" + ProxyLinks.urlEncode(name) : "");
            }
            case "vmess":
                try {
                    LinkedHashMap<String, String> transport = new LinkedHashMap<>();
                    if (!ProxyLinks.applyTransportOptions(map, transport)) {
                        return null;
                    }
                    JSONObject vmess = new JSONObject().put("v", "2").put("ps", name == null ? "" : name)
                            .put("add", server).put("port", String.valueOf(port)).put("id", map.get("uuid"))
                            .put("aid", ProxyLinks.firstNonEmpty(map.get("alterId"), "0"))
                            .put("scy", ProxyLinks.firstNonEmpty(map.get("cipher"), "auto"))
                            .put("net", transport.get("type"))
                            .put("host", ProxyLinks.firstNonEmpty(transport.get("host"), ""))
                            .put("path", ProxyLinks.firstNonEmpty(transport.get("path"), ""))
                            .put("tls", "true".equalsIgnoreCase(map.get("tls")) ? "tls" : "")
                            .put("sni", ProxyLinks.firstNonEmpty(map.get("servername"), ""));
                    return "vmess://" + ProxyLinks.encodeBase64Url(vmess.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                } catch (Exception e) {
                    return null;
                }
            case "socks5":
                // Credentials are written only when a username exists; a missing password becomes
                // empty.
                return "socks5://" + (map.get("username") != null ? ProxyLinks.urlEncode(map.get("username")) + ":"
                        + ProxyLinks.urlEncode(ProxyLinks.firstNonEmpty(map.get("password"), "")) + "@" : "")
                        + ProxyLinks.bracketIpv6Host(server) + ":" + port;
            // Any other type gives null, so parseBody skips that line.
            default:
                return null;
        }
    }
}
