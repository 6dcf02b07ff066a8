// Stand-in for the messenger client's SharedConfig (outside code): the app-wide settings, here
// the stored proxy list (kept in the "mainconfig" preferences as JSON) and a few plain fields,
// loaded at start (loadConfig) and stored by saveConfig.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.connection.ProxySettings;

public class SharedConfig {

    public static class ProxyInfo {
        public ProxySettings settings;

        public ProxyInfo(ProxySettings settings) {
            this.settings = settings;
        }
    }

    public static final ArrayList<ProxyInfo> proxyList = new ArrayList<>();
    public static ProxyInfo currentProxy;
    private static boolean proxyListLoaded;

    public static int fontSize = 16;
    public static String passcodeHash = "";
    public static int passcodeType;
    public static long lastUpdateCheckTime;
    /** Seconds away from the app after which it locks (a passcode set); when it was last left. */
    public static int autoLockIn = 60 * 60;
    public static long lastPauseTime;

    /**
     * Whether passcode is the app passcode. The stand-in stores passcodeHash as the hex SHA-256 of
     * the passcode's UTF-8 bytes.
     */
    public static boolean checkPasscode(String passcode) {
        if (passcode == null || passcodeHash == null || passcodeHash.isEmpty()) {
            return false;
        }
        byte[] digest = Utilities.computeSHA256(passcode.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return passcodeHash.equalsIgnoreCase(Utilities.bytesToHex(digest));
    }

    public static SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public static boolean chatBlurEnabled() {
        return getPreferences().getBoolean("chatBlur", false);
    }

    public static void loadConfig() {
        SharedPreferences preferences = getPreferences();
        fontSize = preferences.getInt("fons_size", 16);
        passcodeHash = preferences.getString("passcodeHash1", "");
        passcodeType = preferences.getInt("passcodeType", 0);
        lastUpdateCheckTime = preferences.getLong("lastUpdateCheckTime", 0);
    }

    public static void saveConfig() {
        getPreferences().edit()
                .putInt("fons_size", fontSize)
                .putString("passcodeHash1", passcodeHash)
                .putInt("passcodeType", passcodeType)
                .putLong("lastUpdateCheckTime", lastUpdateCheckTime)
                .apply();
    }

    public static boolean isProxyEnabled() {
        return getPreferences().getBoolean("proxy_enabled", false) && currentProxy != null;
    }

    public static synchronized void loadProxyList() {
        if (proxyListLoaded) {
            return;
        }
        proxyListLoaded = true;
        proxyList.clear();
        currentProxy = null;
        SharedPreferences preferences = getPreferences();
        int current = preferences.getInt("proxy_current", -1);
        try {
            JSONArray array = new JSONArray(preferences.getString("proxy_list", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ProxyInfo info = new ProxyInfo(new ProxySettings(item.optInt("type", 1), item.optString("host"),
                        item.optInt("port"), item.optString("user"), item.optString("pass"), item.optString("secret")));
                proxyList.add(info);
                if (i == current) {
                    currentProxy = info;
                }
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    private static void saveProxyList() {
        JSONArray array = new JSONArray();
        try {
            for (ProxyInfo info : proxyList) {
                ProxySettings s = info.settings;
                array.put(new JSONObject().put("type", s.type).put("host", s.host).put("port", s.port)
                        .put("user", s.username).put("pass", s.password).put("secret", s.secret));
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        getPreferences().edit().putString("proxy_list", array.toString())
                .putInt("proxy_current", proxyList.indexOf(currentProxy)).apply();
    }

    /** Adds the entry unless an equal one is stored; returns the stored entry. */
    public static synchronized ProxyInfo addProxy(ProxyInfo proxyInfo) {
        loadProxyList();
        ProxySettings n = proxyInfo.settings;
        for (ProxyInfo info : proxyList) {
            ProxySettings s = info.settings;
            if (s.type == n.type && s.host.equals(n.host) && s.port == n.port && s.username.equals(n.username)
                    && s.password.equals(n.password) && s.secret.equals(n.secret)) {
                return info;
            }
        }
        proxyList.add(0, proxyInfo);
        saveProxyList();
        return proxyInfo;
    }

    /** Makes the entry the current proxy and switches proxy use on (off for null). */
    public static synchronized void setCurrentProxy(ProxyInfo proxyInfo) {
        loadProxyList();
        currentProxy = proxyInfo;
        getPreferences().edit().putBoolean("proxy_enabled", proxyInfo != null).apply();
        saveProxyList();
    }

    public static synchronized void deleteProxy(ProxyInfo proxyInfo) {
        loadProxyList();
        if (currentProxy == proxyInfo) {
            currentProxy = null;
            getPreferences().edit().putBoolean("proxy_enabled", false).apply();
        }
        proxyList.remove(proxyInfo);
        saveProxyList();
    }

    /** Per-account config job (kind 6 of the account action runnable); nothing to do here. */
    public static void d(int account) {
    }
}
