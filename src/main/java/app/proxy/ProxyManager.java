package app.proxy;

import app.callbacks.ActionRunnable;
import app.callbacks.ProxyCheckTask;
import app.callbacks.SwitchingCallback;

import android.app.Activity;
import android.widget.FrameLayout;

import app.xray.XrayBridge;
import app.xray.XrayConfig;
import app.xray.XrayManager;
import app.xray.XrayNode;

import app.builder.ProxySettingsBuilder;
import app.connection.ProxySettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import app.ai3.AiErrorMessages;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.BulletinFactory;

import app.proxy2.ProxyLinks;

import app.util.ProxyLinkParser;
import app.util.ViewLayoutParams;

public abstract class ProxyManager {
    /**
     * Does nothing when the fragment has no parent activity. Otherwise it shows a dialog with a
     * single OK button that only closes it.
     */
    public static void showAlert(BaseFragment actionBarFragment, String title, String message) {
        if (actionBarFragment.getParentActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(actionBarFragment.getParentActivity());
            AlertDialog alertDialogBase = builder.a;
            alertDialogBase.Q = title;
            alertDialogBase.S = message;
            builder.setPositiveButton(LocaleController.getString(R.string.OK), null);
            actionBarFragment.showDialog(builder.a);
        }
    }

    /**
     * Reloads the proxy list first, so the keys reflect persisted state. Entries for which
     * buildProxyKey returns null are left out.
     */
    public static HashSet collectProxyKeys() {
        SharedConfig.loadProxyList();
        HashSet hashSet = new HashSet();
        Iterator<SharedConfig.ProxyInfo> it = SharedConfig.proxyList.iterator();
        while (it.hasNext()) {
            String key = buildProxyKey(it.next().settings);
            if (key != null) {
                hashSet.add(key);
            }
        }
        return hashSet;
    }

    public static String buildProxyKey(ProxySettings proxySettings) {
        XrayNode xrayNode = XrayManager.findNodeForProxy(proxySettings);
        if (xrayNode != null) {
            return xrayNode.toKey();
        }
        int type = proxySettings.type;
        if (type == 1) {
            return new ProxyLink("socks5", proxySettings.host, proxySettings.port, proxySettings.username, proxySettings.password, "", null).toKey();
        }
        if (type == 2) {
            return new ProxyLink("mtproto", proxySettings.host, proxySettings.port, "", "", proxySettings.secret, null).toKey();
        }
        return null;
    }

    /**
     * Anything other than "mtproto" or "xray" becomes a type 1 SOCKS5 entry with credentials.
     * Returns null when an xray link can't be parsed or converted, or when no local port is free.
     */
    public static ProxySettings toProxySettings(ProxyLink proxyLink) {
        if (!"xray".equals(proxyLink.type)) {
            ProxySettingsBuilder builder = ProxySettings.builder();
            builder.setHost(proxyLink.host);
            builder.port = proxyLink.port;
            if ("mtproto".equals(proxyLink.type)) {
                builder.setType(2);
                String secret = proxyLink.secret;
                if (secret == null) {
                    secret = "";
                }
                builder.secret = secret;
            } else {
                builder.setType(1);
                builder.setUsername(proxyLink.username);
                builder.setPassword(proxyLink.password);
            }
            return builder.build();
        }
        XrayConfig config = ProxyLinks.parseProxyLink(proxyLink.xrayConfig);
        if (config == null) {
            return null;
        }
        ExecutorService executor = XrayManager.executor;
        // Loading, lookup, port allocation and save all run under the XrayManager class lock.
        // Other code locking on that class therefore can't change the node list between the port
        // check and the add.
        synchronized (XrayManager.class) {
            XrayManager.load();
            String link = (String) config.link;
            int indexOf = link.indexOf(35);
            if (indexOf >= 0) {
                link = link.substring(0, indexOf);
            }
            String key = "xray|" + link;
            XrayNode node = null;
            // Looks for a node with the same fragment-less key, so re-adding the same server
            // reuses its node and local port instead of allocating a new one.
            Iterator it = XrayManager.nodes.iterator();
            while (it.hasNext()) {
                XrayNode xrayNode = (XrayNode) it.next();
                if (xrayNode.toKey().equals(key)) {
                    node = xrayNode;
                }
            }
            if (node == null) {
                // A null conversion means the link has no usable outbound, and the caller reports
                // that the node can't be used.
                String converted = XrayBridge.convertShareLinks((String) config.link);
                if (converted == null) {
                    return null;
                }
                // Collects the local ports of existing nodes so the new node doesn't share one.
                HashSet usedPorts = new HashSet();
                Iterator it2 = XrayManager.nodes.iterator();
                while (it2.hasNext()) {
                    usedPorts.add(((XrayNode) it2.next()).local);
                }
                // pick a free local port in 20000..59999, starting from the stored one
                int port = XrayManager.basePort;
                ArrayList freePorts = new ArrayList();
                // A stored base outside 20000..59999 restarts the scan at 20000.
                if (port < 20000 || port > 59999) {
                    port = 20000;
                }
                int attempts = 0;
                // Stops at the first free port. 40000 attempts visit each port in the range once,
                // wrapping from 59999 to 20000. Example: base 59999 already used, so the next
                // candidate is 20000.
                while (freePorts.size() < 1 && attempts < 40000) {
                    if (!usedPorts.contains(Integer.valueOf(port)) && !freePorts.contains(Integer.valueOf(port))) {
                        freePorts.add(Integer.valueOf(port));
                    }
                    port = port >= 59999 ? 20000 : port + 1;
                    attempts++;
                }
                // Empty only when all 40000 ports are taken by existing nodes.
                if (freePorts.isEmpty()) {
                    return null;
                }
                node = new XrayNode();
                node.link = (String) config.link;
                node.protocol = (String) config.protocol;
                node.host = (String) config.address;
                node.port = config.port;
                node.name = (String) config.label;
                node.local = ((Integer) freePorts.get(0)).intValue();
                node.outbound = converted;
                XrayManager.nodes.add(node);
                XrayManager.save();
            } else if (!((String) config.label).equals(node.name)) {
                node.name = (String) config.label;
                node.link = (String) config.link;
                XrayManager.save();
            }
            // The app connects through SOCKS5 to the node's local port, with the fixed username
            // "lg" and XrayManager's shared password.
            ProxySettingsBuilder builder = ProxySettings.builder();
            builder.setType(1);
            builder.setHost("127.0.0.1");
            builder.port = node.local;
            builder.setUsername("lg");
            builder.setPassword(XrayManager.password);
            return builder.build();
        }
    }

    /**
     * Input is null-safe and trimmed. A single token that parses as a proxy link is added.
     * Otherwise an http(s) URL whose host is not a Telegram host is imported as a subscription,
     * and everything else gets the "not recognized" alert.
     */
    public static void addProxyLink(String input, BaseFragment actionBarFragment) {
        if (input == null) {
            input = "";
        }
        String link = input.trim();
        if (link != null) {
            String candidate = link.trim();
            // Rejects empty input and anything containing a newline or space after trimming,
            // because a valid link or URL is a single token.
            if (!candidate.isEmpty() && !candidate.contains("\n") && !candidate.contains(" ")) {
                if (ProxyLinkParser.parseProxyLink(candidate) != null) {
                    ProxyLink proxyLink = ProxyLinkParser.parseProxyLink(link);
                    boolean isXray = "xray".equals(proxyLink.type);
                    // Xray links need XrayManager to be available; otherwise its status text is
                    // shown and nothing is added.
                    if (!isXray || XrayManager.isAvailable()) {
                        // The duplicate check runs before addProxy, so the bulletin can say the
                        // proxy was already listed. addProxy is still called either way.
                        boolean alreadyAdded = collectProxyKeys().contains(proxyLink.toKey());
                        ProxySettings proxySettings = toProxySettings(proxyLink);
                        if (proxySettings == null) {
                            showAlert(actionBarFragment, AiErrorMessages.localize("\u6dfb\u52a0\u4ee3\u7406", "Add Proxy"), AiErrorMessages.localize("\u8fd9\u4e2a\u8282\u70b9\u73b0\u5728\u7528\u4e0d\u4e86", "This node can't be used now"));
                            return;
                        }
                        SharedConfig.addProxy(new SharedConfig.ProxyInfo(proxySettings));
                        if (isXray) {
                            // For xray, after the entry is stored, work is queued on XrayManager's
                            // executor.
                            XrayManager.executor.execute(new ActionRunnable(2));
                        }
                        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged, new Object[0]);
                        BulletinFactory.of(actionBarFragment).createSimple(R.raw.contact_check, 36, alreadyAdded ? AiErrorMessages.localize("\u8fd9\u4e2a\u4ee3\u7406\u5df2\u5728\u5217\u8868\u91cc", "This proxy is already in the list") : AiErrorMessages.localize("\u5df2\u6dfb\u52a0\u4ee3\u7406", "Proxy added")).show();
                        return;
                    }
                    showAlert(actionBarFragment, AiErrorMessages.localize("\u6dfb\u52a0\u4ee3\u7406", "Add Proxy"), XrayManager.getStatusText());
                    return;
                }
                // Reached only when the token did not parse as a proxy link. The scheme check is
                // case-insensitive because it uses the lowercased copy.
                String lowerCase = candidate.toLowerCase(Locale.ROOT);
                if (!lowerCase.startsWith("https://") && !lowerCase.startsWith("http://")) {
                    showAlert(actionBarFragment, AiErrorMessages.localize("\u65e0\u6cd5\u8bc6\u522b", "Not recognized"), AiErrorMessages.localize("\u65e0\u6cd5\u8bc6\u522b\u7684\u4ee3\u7406\u94fe\u63a5\u3002\u652f\u6301 tg://socks\u3001t.me/proxy\u3001socks5://\u3001vless://\u3001vmess://\u3001trojan://\u3001ss:// \u94fe\u63a5\u548c mihomo / Clash \u8ba2\u9605\u5730\u5740\u3002", "This is not a proxy link. Supported: tg://socks, t.me/proxy, socks5://, vless://, vmess://, trojan://, ss:// links and mihomo / Clash subscription URLs."));
                    return;
                } else if (!ProxyLinkParser.isTelegramHost(lowerCase) && ProxyLinkParser.extractHost(candidate) != null) {
                    importSubscription(actionBarFragment, link, null);
                    return;
                } else {
                    showAlert(actionBarFragment, AiErrorMessages.localize("\u65e0\u6cd5\u8bc6\u522b", "Not recognized"), AiErrorMessages.localize("\u65e0\u6cd5\u8bc6\u522b\u7684\u4ee3\u7406\u94fe\u63a5\u3002\u652f\u6301 tg://socks\u3001t.me/proxy\u3001socks5://\u3001vless://\u3001vmess://\u3001trojan://\u3001ss:// \u94fe\u63a5\u548c mihomo / Clash \u8ba2\u9605\u5730\u5740\u3002", "This is not a proxy link. Supported: tg://socks, t.me/proxy, socks5://, vless://, vmess://, trojan://, ss:// links and mihomo / Clash subscription URLs."));
                    return;
                }
            }
        }
        // Reached for empty input or input that contains a space or newline.
        showAlert(actionBarFragment, AiErrorMessages.localize("\u65e0\u6cd5\u8bc6\u522b", "Not recognized"), AiErrorMessages.localize("\u65e0\u6cd5\u8bc6\u522b\u7684\u4ee3\u7406\u94fe\u63a5\u3002\u652f\u6301 tg://socks\u3001t.me/proxy\u3001socks5://\u3001vless://\u3001vmess://\u3001trojan://\u3001ss:// \u94fe\u63a5\u548c mihomo / Clash \u8ba2\u9605\u5730\u5740\u3002", "This is not a proxy link. Supported: tg://socks, t.me/proxy, socks5://, vless://, vmess://, trojan://, ss:// links and mihomo / Clash subscription URLs."));
    }

    /**
     * A non-cancelable dialog is shown before the fetch. It is passed to ProxyCheckTask along with
     * the fragment and the subscription, which is null for a new import. The task runs on
     * Utilities.globalQueue, off the UI thread.
     */
    public static void importSubscription(BaseFragment actionBarFragment, String url, ProxySubscription proxySubscription) {
        Activity parentActivity = actionBarFragment.getParentActivity();
        if (parentActivity != null) {
            AlertDialog alertDialogBase = new AlertDialog(parentActivity, 3, null);
            alertDialogBase.setCancelable(false);
            alertDialogBase.show();
            // fetch through the current proxy only when it is an enabled SOCKS5 proxy
            ProxySettings proxySettings = null;
            SharedConfig.ProxyInfo currentProxy;
            // The current proxy is passed only when proxying is enabled and it is type 1 (SOCKS5).
            // Otherwise null is passed.
            if (SharedConfig.isProxyEnabled() && (currentProxy = SharedConfig.currentProxy) != null && currentProxy.settings.type == 1) {
                proxySettings = currentProxy.settings;
            }
            Utilities.globalQueue.postRunnable(new ProxyCheckTask(url, proxySettings, alertDialogBase, actionBarFragment, proxySubscription, 4));
        }
    }

    /**
     * Reads the JSON array stored under "list" in the "luckgram_proxy_subs" preferences. A missing
     * "updated" gives 0 and missing "keys" gives an empty set. A missing "url" or any parse error
     * is logged, and only the entries read before it are returned.
     */
    public static ArrayList loadSubscriptions() {
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(ApplicationLoader.applicationContext.getSharedPreferences("luckgram_proxy_subs", 0).getString("list", "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ProxySubscription proxySubscription = new ProxySubscription(jsonObject.getString("url"));
                proxySubscription.updated = jsonObject.optLong("updated");
                JSONArray keysArray = jsonObject.optJSONArray("keys");
                if (keysArray != null) {
                    for (int j = 0; j < keysArray.length(); j++) {
                        proxySubscription.keys.add(keysArray.getString(j));
                    }
                }
                arrayList.add(proxySubscription);
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        return arrayList;
    }

    /**
     * Replaces the stored list as a whole. If building an entry throws, the error is logged and
     * the entries built so far are still written, dropping the rest.
     */
    public static void saveSubscriptions(ArrayList arrayList) {
        JSONArray jsonArray = new JSONArray();
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProxySubscription proxySubscription = (ProxySubscription) it.next();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", proxySubscription.url);
                jsonObject.put("updated", proxySubscription.updated);
                jsonObject.put("keys", new JSONArray(new ArrayList(proxySubscription.keys)));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        ApplicationLoader.applicationContext.getSharedPreferences("luckgram_proxy_subs", 0).edit().putString("list", jsonArray.toString()).apply();
    }

    /**
     * An empty list is a no-op. It iterates a copy of proxyList because deleteProxy changes the
     * list while the loop runs. Proxies without a key are never removed.
     */
    public static void removeProxies(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            HashSet hashSet = new HashSet(arrayList);
            Iterator it = new ArrayList(SharedConfig.proxyList).iterator();
            while (it.hasNext()) {
                SharedConfig.ProxyInfo proxyInfo = (SharedConfig.ProxyInfo) it.next();
                String key = buildProxyKey(proxyInfo.settings);
                if (key != null && hashSet.contains(key)) {
                    SharedConfig.deleteProxy(proxyInfo);
                }
            }
        }
    }

    /**
     * Does nothing without a parent activity. The Add button's handler receives the fragment and
     * the text field. The keyboard task is posted 200 ms later, so it runs after showDialog has
     * returned and focus was requested.
     */
    public static void showAddProxyDialog(BaseFragment actionBarFragment) {
        Activity parentActivity = actionBarFragment.getParentActivity();
        if (parentActivity != null) {
            EditTextBoldCursor editTextBoldCursor = new EditTextBoldCursor(parentActivity);
            editTextBoldCursor.setTextSize(1, 16.0f);
            editTextBoldCursor.setTextColor(Theme.getColor(null, Theme.keyDialogText, false));
            editTextBoldCursor.setHintTextColor(Theme.getColor(null, Theme.keyDialogHint, false));
            editTextBoldCursor.setHint(AiErrorMessages.localize("\u94fe\u63a5\u6216\u8ba2\u9605\u5730\u5740", "Link or subscription URL"));
            editTextBoldCursor.setSingleLine(true);
            editTextBoldCursor.setInputType(17);
            editTextBoldCursor.setImeOptions(6);
            editTextBoldCursor.setCursorColor(Theme.getColor(null, Theme.keyDialogCursor, false));
            editTextBoldCursor.setLineColors(Theme.getColor(null, Theme.keyLineColor, false), Theme.getColor(null, Theme.keyLineActiveColor, false), Theme.getColor(null, Theme.keyLineErrorColor, false));
            FrameLayout frameLayout = new FrameLayout(parentActivity);
            frameLayout.addView(editTextBoldCursor, ViewLayoutParams.frameParamsWithMargins(40.0f, 24.0f, 6.0f, 24.0f, 0.0f, -1, 0));
            AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
            String title = AiErrorMessages.localize("\u6dfb\u52a0\u4ee3\u7406", "Add Proxy");
            AlertDialog alertDialogBase = builder.a;
            alertDialogBase.Q = title;
            builder.a.S = AiErrorMessages.localize("\u7c98\u8d34\u4ee3\u7406\u94fe\u63a5\uff08tg://socks\u3001t.me/proxy\u3001socks5://\u3001vless://\u3001vmess://\u3001trojan://\u3001ss://\uff09\u6216 mihomo / Clash \u8ba2\u9605\u5730\u5740\u3002", "Paste a proxy link (tg://socks, t.me/proxy, socks5://, vless://, vmess://, trojan://, ss://) or a mihomo / Clash subscription URL.");
            builder.setView(frameLayout);
            builder.setPositiveButton(AiErrorMessages.localize("\u6dfb\u52a0", "Add"), new SwitchingCallback(28, actionBarFragment, editTextBoldCursor));
            builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
            actionBarFragment.showDialog(builder.a);
            editTextBoldCursor.requestFocus();
            AndroidUtilities.runOnUIThread(new ShowKeyboardTask(0, editTextBoldCursor), 200L);
        }
    }
}
