/*
 * Encrypts each value under a single keystore AES key, created on the first write, and writes the
 * result to private prefs; reads pick the format by looking for a colon. The key is never created
 * on a read, so values written before any key existed, or after deleteKey, cannot be decrypted.
 * All public methods are synchronized on the class, so a write and a read never overlap.
 */
package app.ai3;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;

/**
 * Small secrets (the AI device token) kept encrypted in prefs "luckgram_secure" with an AES-GCM key
 * from the Android keystore. Values are stored as base64(iv) ":" base64(ciphertext). Where the
 * keystore is unavailable the value is kept base64-encoded only.
 */
public final class SecureStore {
    private static final String KEY_ALIAS = "luckgram_secure_key";
    private static final String PREFS = "luckgram_secure";

    private SecureStore() {
    }

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Loads the keystore on every call; returns the key under the alias, null when it is absent
     * and create is false, or generates a new AES key limited to GCM without padding.
     */
    private static SecretKey key(boolean create) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, null)).getSecretKey();
        }
        if (!create) {
            return null;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public static synchronized String getSecureString(String name) {
        String stored = prefs().getString(name, null);
        if (stored == null) {
            return null;
        }
        try {
            // No colon means the base64-only fallback format, since standard base64 output never
            // contains ':'.
            int sep = stored.indexOf(':');
            if (sep < 0) {
                return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
            }
            SecretKey key = key(false);
            // Without the key an encrypted value reads as null rather than throwing.
            if (key == null) {
                return null;
            }
            byte[] iv = Base64.decode(stored.substring(0, sep), Base64.NO_WRAP);
            byte[] data = Base64.decode(stored.substring(sep + 1), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the GCM tag length in bits; doFinal throws when the ciphertext was altered or
            // the key differs, and the catch turns that into null.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }

    /** A null value removes the entry. */
    public static synchronized void putSecureString(String name, String value) {
        if (value == null) {
            prefs().edit().remove(name).apply();
            return;
        }
        String stored;
        try {
            SecretKey key = key(true);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is given, so the cipher makes a fresh random one for each encryption; getIV
            // then fetches it to store next to the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            stored = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // If key creation or encryption fails, the value is still saved, only base64-encoded,
            // so later reads take the no-colon branch.
            stored = Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        prefs().edit().putString(name, stored).apply();
    }

    /** Deletes the keystore key; values encrypted with it can no longer be read. */
    public static synchronized void deleteKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Errors are swallowed, so a missing alias or an unavailable keystore both pass
            // silently.
            keyStore.deleteEntry(KEY_ALIAS);
        } catch (Exception ignored) {
        }
    }
}
