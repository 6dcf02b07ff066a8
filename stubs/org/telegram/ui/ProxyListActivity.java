// Stand-in for the messenger client's proxy settings screen (ProxyListActivity, outside code): the
// stored proxy list (SharedConfig), each row with its type and address (a built-in core node also
// with its protocol and name), the built-in proxy core's status, and the rows that add a proxy or
// scan a proxy QR code; a tap on an entry connects through it. It refreshes on proxySettingsChanged.
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.BaseFragment;

import app.connection.ProxySettings;
import app.link.CameraPermissions;
import app.proxy.ProxyManager;
import app.xray.XrayManager;
import app.xray.XrayNode;

public class ProxyListActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    private LinearLayout list;

    @Override
    public boolean onFragmentCreate() {
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.proxySettingsChanged);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.proxySettingsChanged);
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle("Proxy");
        actionBar.setBackButtonImage(0);
        actionBar.setActionBarMenuOnItemClick(new org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        fragmentView = new android.widget.ScrollView(context);
        ((android.widget.ScrollView) fragmentView).addView(list);
        reload();
        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        reload();
    }

    private void reload() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        // This stub has no switch to turn proxy use on or off, unlike the messenger client's proxy
        // screen, which leads with one.
        row("Add proxy").setOnClickListener(v -> ProxyManager.showAddProxyDialog(this));
        row("Scan proxy QR code").setOnClickListener(v -> {
            CameraPermissions.permissionAsked = true;
            CameraPermissions.handleCameraPermission(this, 1092, new int[]{0});
        });
        row(org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.UseProxyInfo));
        String status = XrayManager.getStatusText();
        row(status != null ? status : "Built-in proxy core: running");
        SharedConfig.loadProxyList();
        // Each entry shows only its address, plus "(connected)" for the current one; the messenger
        // client also checks each proxy and shows whether it is available and its ping, which this
        // stub never does.
        for (SharedConfig.ProxyInfo info : SharedConfig.proxyList) {
            ProxySettings s = info.settings;
            String text = (s.type == 1 ? "SOCKS5 " : s.type == 2 ? "MTProto " : "Web ") + s.host + ":" + s.port;
            XrayNode node = XrayManager.findNodeForProxy(s);
            if (node != null) {
                text += " \u2192 " + node.protocol + " " + node.name;
            }
            // A tap connects through the entry.
            row(info == SharedConfig.currentProxy ? text + " (connected)" : text).setOnClickListener(v -> {
                SharedConfig.setCurrentProxy(info);
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged);
            });
        }
    }

    private TextView row(String text) {
        TextView row = new TextView(list.getContext());
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        row.setPadding(32, 24, 32, 24);
        list.addView(row);
        return row;
    }
}
