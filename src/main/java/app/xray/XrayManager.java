/*
 * Keeps a list of proxy nodes and persists it, with a random password and base port, as AES-GCM
 * encrypted JSON in private SharedPreferences under a key held in the Android Keystore. load()
 * reads and decrypts the store lazily and creates the password and port when they are missing.
 * restart() copies the nodes under the class lock, stops the core, checks a freshly built config
 * and records the outcome in running and error, which getStatusText() turns into a message.
 * syncWithProxyList() drops nodes whose loopback proxy entry is gone and queues work on the
 * single-thread executor.
 */
package app.xray;

import app.callbacks.ActionRunnable;

import app.connection.ProxySettings;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.SharedConfig;

import app.proxy2.ProxyLinks;

// Owns the running core and the encrypted store of its nodes.
public abstract class XrayManager {

    /**
     * Set by load() before it reads anything, so later calls skip the read even when decryption or
     * parsing failed.
     */
    public static boolean loaded;
    /**
     * Empty or missing values are replaced in load() by 18 random bytes in URL-safe base64 without
     * padding, which is 24 characters; this is passed to the config builder.
     */
    public static String password;
    /**
     * Values below 20000 count as unset; load() then picks a value in 20000..54999.
     */
    public static int basePort;

    /**
     * Volatile because restart() writes these on the executor thread while getStatusText() may
     * read them on another thread.
     */
    public static volatile boolean running;
    /**
     * A null error while running is false is reported as still starting.
     */
    public static volatile String error;

    // Single thread so that core restarts run one after another.
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor(new NamedThreadFactory(0));

    /**
     * Guarded by the XrayManager.class lock in restart(), findNodeForProxy() and
     * syncWithProxyList(); list order is kept through save() and load().
     */
    public static final ArrayList<XrayNode> nodes = new ArrayList<>();

    /**
     * The nodes are copied inside the lock so that stopping and checking the core run without
     * holding it.
     */
    public static void restart() {
        ArrayList<OutboundNode> routes = new ArrayList<>();
        String pass;
        synchronized (XrayManager.class) {
            load();
            for (XrayNode node : nodes) {
                routes.add(new OutboundNode(node.local, node.outbound));
            }
            pass = password;
        }
        String failure = null;
        // The old instance is stopped first, and running stays false until a new config passes the
        // check.
        XrayBridge.invokeRequest("stopXray", null);
        running = false;
        // With the core unavailable or no nodes, failure stays null, so error is cleared while
        // running stays false.
        if (isAvailable() && !routes.isEmpty()) {
            // Set before the try so that an exception from building or checking the config still
            // leaves a message.
            failure = "invalid config";
            try {
                // A null result from the check counts as a successful start.
                failure = XrayBridge.checkXrayConfig(ProxyLinks.buildXrayConfig(pass, routes));
            } catch (Exception e) {
                // the error stays "invalid config"
            }
            running = failure == null;
        }
        error = failure;
        if (failure != null) {
            FileLog.e("luckgram xray: core did not start");
        }
        // Posted only after running and error are updated, so code run on the UI thread sees the
        // final state.
        AndroidUtilities.runOnUIThread(new ActionRunnable(3));
    }

    public static boolean isAvailable() {
        return LuckgramSettings.isEnabled("xray_core")
                && XrayBridge.loadInvokeMethod() != null;
    }

    /**
     * Creates the key if absent, lets the cipher pick the IV and reads it back with getIV(), and
     * returns "base64(iv):base64(ciphertext)"; any failure returns null, which save() treats as
     * "write nothing".
     */
    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, loadKey(true));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized XrayNode findNodeForProxy(ProxySettings proxyInfo) {
        if (proxyInfo == null || proxyInfo.type != 1 || !"127.0.0.1".equals(proxyInfo.host) || !"lg".equals(proxyInfo.username)) {
            return null;
        }
        load();
        for (XrayNode node : nodes) {
            if (node.local == proxyInfo.port) {
                return node;
            }
        }
        return null;
    }

    /**
     * Looks up one fixed alias; with create false a missing key returns null, so reading the store
     * never makes a key, while create true generates a 256-bit AES key limited to GCM without
     * padding.
     */
    public static SecretKey loadKey(boolean create) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        KeyStore.Entry entry = ks.getEntry("luckgram_xray_key", null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        if (!create) {
            return null;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder("luckgram_xray_key",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }

    public static void load() {
        if (!loaded) {
            loaded = true;
            nodes.clear();
            Context context = ApplicationLoader.applicationContext;
            // A missing preference leaves json null, so only the password and port defaults below
            // are applied.
            String stored = context.getSharedPreferences("luckgram_xray", Context.MODE_PRIVATE).getString("data", null);
            String json;
            if (stored != null) {
                try {
                    // stored as base64(iv) ":" base64(ciphertext)
                    int colon = stored.indexOf(':');
                    // Without a stored key the data cannot be read and is treated as empty; since
                    // the password is then unset, save() below overwrites the old data.
                    SecretKey key = loadKey(false);
                    if (colon >= 0 && key != null) {
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // The prefix before the colon is the IV, and the tag length is 128 bits.
                        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Base64.decode(stored.substring(0, colon), Base64.NO_WRAP)));
                        json = new String(cipher.doFinal(Base64.decode(stored.substring(colon + 1), Base64.NO_WRAP)),
                                StandardCharsets.UTF_8);
                    } else {
                        json = null;
                    }
                } catch (Exception e) {
                    // Bad base64, a wrong key or a failed tag check all land here and count as no
                    // data.
                    json = null;
                }
            } else {
                json = null;
            }
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    // The null fallback keeps a missing pass unset, so the check below regenerates
                    // it.
                    password = object.optString("pass", null);
                    basePort = object.optInt("base", 0);
                    JSONArray array = object.optJSONArray("nodes");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // link, local and outbound are required and throw when absent, while
                            // the other fields fall back to defaults; one bad item fails the whole
                            // list.
                            JSONObject item = array.getJSONObject(i);
                            XrayNode node = new XrayNode();
                            node.link = item.getString("link");
                            node.protocol = item.optString("protocol");
                            node.host = item.optString("host");
                            node.port = item.optInt("port");
                            node.name = item.optString("name");
                            node.local = item.getInt("local");
                            node.outbound = item.getString("outbound");
                            nodes.add(node);
                        }
                    }
                } catch (Exception e) {
                    FileLog.e("luckgram xray: stored nodes unreadable");
                    // The list is all or nothing: a partial parse is discarded.
                    nodes.clear();
                }
            }
            String pass = password;
            // The password and port are regenerated together even when only one is invalid, and
            // save() also persists whatever nodes were parsed.
            if (pass == null || pass.isEmpty() || basePort < 20000) {
                SecureRandom random = new SecureRandom();
                byte[] bytes = new byte[18];
                random.nextBytes(bytes);
                password = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                // nextInt(35000) gives 0..34999, so the port is 20000..54999.
                basePort = random.nextInt(35000) + 20000;
                save();
            }
        }
    }

    /**
     * Returns null only when the bridge loads, the feature is on and the core is running;
     * otherwise it returns one localized message pair, with the error text appended after the "not
     * running" prefix.
     */
    public static String getStatusText() {
        if (XrayBridge.loadInvokeMethod() != null) {
            if (!LuckgramSettings.isEnabled("xray_core")) {
                return AiErrorMessages.localize("\u5185\u7f6e\u4ee3\u7406\u5185\u6838\u5df2\u5173\u95ed\uff08\u8bbe\u7f6e \u2192 Luckgram \u529f\u80fd\uff09",
                        "Built-in proxy core is off (Settings \u2192 Luckgram features)");
            }
            if (running) {
                return null;
            }
            if (error == null) {
                return AiErrorMessages.localize("\u5185\u6838\u542f\u52a8\u4e2d\u2026", "Starting core\u2026");
            }
            String message = error;
            return AiErrorMessages.localize("\u5185\u6838\u672a\u8fd0\u884c\uff1a", "Core not running: ") + message;
        }
        return AiErrorMessages.localize("\u8fd9\u4e2a\u7248\u672c\u6ca1\u6709\u5185\u7f6e\u4ee3\u7406\u5185\u6838",
                "This build has no built-in proxy core");
    }

    // Drops nodes whose local proxy entry is gone and restarts the core when needed.
    public static void syncWithProxyList(boolean force) {
        boolean changed;
        // The whole scan, pruning and save happen under the same lock that restart() uses to copy
        // the list.
        synchronized (XrayManager.class) {
            load();
            SharedConfig.loadProxyList();
            // These are the ports of entries that pass the same loopback filter as
            // findNodeForProxy().
            HashSet<Integer> ports = new HashSet<>();
            for (SharedConfig.ProxyInfo info : SharedConfig.proxyList) {
                ProxySettings settings = info.settings;
                if (settings.type == 1 && "127.0.0.1".equals(settings.host) && "lg".equals(settings.username)) {
                    ports.add(settings.port);
                }
            }
            changed = false;
            // The loop runs backwards so that removing by index does not skip the element that
            // moves into the freed slot.
            for (int i = nodes.size() - 1; i >= 0; i--) {
                if (!ports.contains(nodes.get(i).local)) {
                    nodes.remove(i);
                    changed = true;
                }
            }
            if (changed) {
                save();
            }
        }
        // force queues the task even when nothing was pruned.
        if (!changed && !force) {
            return;
        }
        // The single-thread executor runs this after any earlier queued task and off the caller's
        // thread.
        executor.execute(new ActionRunnable(2));
    }

    /**
     * Serializes the password, base port and nodes in list order; if encryption fails nothing is
     * written and the previous data stays, and apply() writes the preference asynchronously.
     */
    public static void save() {
        try {
            JSONArray array = new JSONArray();
            for (XrayNode node : nodes) {
                array.put(new JSONObject().put("link", node.link).put("protocol", node.protocol).put("host", node.host).put("port", node.port)
                        .put("name", node.name).put("local", node.local).put("outbound", node.outbound));
            }
            String sealed = encrypt(new JSONObject().put("pass", password).put("base", basePort).put("nodes", array).toString());
            if (sealed != null) {
                ApplicationLoader.applicationContext.getSharedPreferences("luckgram_xray", Context.MODE_PRIVATE).edit()
                        .putString("data", sealed).apply();
            }
        } catch (Exception e) {
            FileLog.e("luckgram xray: save failed");
        }
    }

}
