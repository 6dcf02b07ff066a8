/*
 * Runs deferred handling of a link string for a fragment. Kind 0 passes the link to
 * ProxyManager.addProxyLink. Any other kind classifies a scanned string, tested in this order: a
 * login token URL gets a confirmation dialog. Next come proxy links, either a tg: proxy prefix or
 * a Telegram host with a proxy or socks path, which are parsed and shown as a proxy alert. Web
 * links on other hosts, or with an empty path, go to c5_2.p0, and the remaining links go to
 * LinkOpener.open. Anything that does not match, or that contains whitespace, ends in
 * CameraPermissions.showScanResult.
 */
package app.link;

import android.app.Activity;
import android.net.Uri;

import browser.LinkOpener;

import app.connection.ProxySettings;

import java.util.Locale;

import app.proxy.ProxyManager;

import app.util.LinkUtils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.c5_2;

/**
 * Deferred link handling: kind 0 adds a proxy link, any other kind handles a
 * scanned text (login token, proxy link, Telegram link, web link or plain text).
 */
public final class LinkOpenTask implements Runnable {
    /**
     * 0 selects adding a proxy; any other value selects the scan classification path.
     */
    public final int kind;
    public final BaseFragment fragment;
    public final String link;

    public LinkOpenTask(String link, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProxyManager.addProxyLink(link, fragment);
                return;
            default: {
                final Activity activity = fragment.getParentActivity();
                // The scan path does nothing without an activity or a link; kind 0 makes neither
                // check.
                if (activity == null || link == null) {
                    return;
                }
                final String text = link.trim();
                final String candidate = text.trim();
                // only a single token without spaces or line breaks is treated as a link
                if (!candidate.isEmpty() && !candidate.contains("\n") && !candidate.contains(" ")) {
                    // Locale.ROOT keeps the prefix and host comparisons independent of the device
                    // language. Matching uses this lowercase copy, but every handler receives the
                    // trimmed original-case text.
                    final String lower = candidate.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("tg://login?token=")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
                        final LocalizedStrings locale = CameraPermissions.locale;
                        final boolean chinese = locale.chinese;
                        builder.a.Q = chinese ? "在其他设备登录" : "Log in on another device";
                        builder.a.S = chinese
                            ? "确定要用当前账号登录扫码的设备吗？只确认你自己的设备。"
                            : "Log in to the scanned device with this account? Only confirm devices that are yours.";
                        builder.l(chinese ? "登录" : "Log in", new org.telegram.ui.Components.q2_2(fragment, text));
                        builder.h(locale.chinese ? "取消" : "Cancel", null);
                        builder.q();
                        return;
                    }
                    final String[] proxyPrefixes = {"tg:proxy", "tg://proxy", "tg:socks", "tg://socks", "tg:webproxy",
                        "tg://webproxy"};
                    boolean proxyLink = false;
                    for (String prefix : proxyPrefixes) {
                        if (lower.startsWith(prefix + "?")) {
                            proxyLink = true;
                            break;
                        }
                    }
                    if (!proxyLink) {
                        // The host test only runs when no scheme prefix matched. The path must
                        // equal "proxy" or "socks" exactly, as LinkUtils.getPath returns it.
                        final String host = LinkUtils.getHost(lower);
                        if (host != null && (host.equals("t.me") || host.equals("telegram.me")
                            || host.equals("telegram.dog"))) {
                            final String path = LinkUtils.getPath(lower);
                            proxyLink = path.equals("proxy") || path.equals("socks");
                        }
                    }
                    if (proxyLink) {
                        ProxySettings proxy = null;
                        // A parse failure is logged and then treated like an invalid proxy.
                        try {
                            proxy = ProxySettings.parse(Uri.parse(LinkUtils.normalize(text)));
                        } catch (Exception e) {
                            FileLog.e(e);
                        }
                        if (proxy != null && proxy.isValid()) {
                            AndroidUtilities.showProxyAlert(activity, proxy);
                            return;
                        }
                        // A link that looks like a proxy but fails to parse or validate falls back
                        // to showing the raw text.
                        CameraPermissions.showScanResult(text, fragment);
                        return;
                    }
                    // Links starting with "tg:" skip the host checks and go straight to
                    // LinkOpener.
                    if (!lower.startsWith("tg:")) {
                        final String host = LinkUtils.getHost(lower);
                        // Without a host the string is treated as plain scanned text.
                        if (host == null) {
                            CameraPermissions.showScanResult(text, fragment);
                            return;
                        }
                        if (!host.equals("t.me") && !host.equals("telegram.me")
                            && !host.equals("telegram.dog") || LinkUtils.getPath(lower).isEmpty()) {
                            c5_2.p0(fragment, LinkUtils.normalize(text), true, true);
                            return;
                        }
                    }
                    LinkOpener.open(activity, LinkUtils.normalize(text));
                    return;
                }
                // Reached for an empty string or one containing a space or a line break.
                CameraPermissions.showScanResult(text, fragment);
                return;
            }
        }
    }
}
