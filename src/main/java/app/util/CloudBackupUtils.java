package app.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;

import app.ai3.AiClient;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;
import app.backup.BackupAccount;
import app.backup.BackupCodec;
import app.backup.BackupFiles;
import app.backup.LinkCheckCallback;
import app.dispatch2.LinkManager;
import app.pro.ProStatusCache;

import accounts.AccountUtils;


/**
 * Cloud backup on the fork's server (a linked device only):
 * GET /v1/backup gives {account_count, created_at_ms, data (base64 of the encrypted file)} or
 * the error "not_found" (loaded by f2_2 kinds 24/25); PUT /v1/backup stores {data,
 * account_count}; DELETE /v1/backup removes it. The weekly backup needs the password remembered on this device, encrypted with a key in the
 * Android Keystore.
 */
public abstract class CloudBackupUtils {
    private static final String KEY_ALIAS = "luckgram_backup_password";
    private static final String PREF_PASSWORD = "backup.weekly_password";
    private static final String PREF_WEEKLY_LAST = "backup.weekly_last";
    private static final long WEEK_MS = 7 * 24 * 3600 * 1000L;
    private static volatile boolean weeklyRunning;

    /** Runs action once the device is linked; otherwise callback gets the error "not_linked". */
    public static void runIfLinked(int account, AiResultCallback callback, Runnable action) {
        LinkManager.whenLinked(account, new LinkCheckCallback(action, callback));
    }

    /**
     * Encrypts the logins of the given accounts with the password and uploads the file. Runs the
     * key derivation on the calling thread (a background queue); done gets the answer.
     */
    public static void upload(ArrayList<Integer> accountIds, String password, AiResultCallback done) {
        ArrayList<BackupAccount> accounts = BackupFiles.collectAccounts(accountIds);
        try {
            byte[] file = BackupCodec.encryptBackup(password, accounts);
            JSONObject body = new JSONObject();
            body.put("data", Base64.encodeToString(file, Base64.NO_WRAP));
            body.put("account_count", accounts.size());
            AiClient.getInstance().runInBackground("PUT", "/v1/backup", body, done);
        } catch (Exception e) {
            FileLog.e(e);
            AndroidUtilities.runOnUIThread(() -> done.onError2(new LuckgramAiError("backup_failed", 0)));
        } finally {
            for (BackupAccount account : accounts) {
                account.wipeAuthKey();
            }
        }
    }

    /**
     * The weekly backup, checked when the app starts or comes back (LaunchActivity): a week after
     * the password was remembered or the last weekly backup, a Pro user's visible accounts are
     * uploaded with the remembered password. A failed one is tried again the next time.
     */
    public static void runWeeklyBackupIfDue() {
        if (weeklyRunning || !isWeeklyBackupEnabled() || !ProStatusCache.isProActive()
                || System.currentTimeMillis() - LuckgramSettings.getPrefs().getLong(PREF_WEEKLY_LAST, 0) < WEEK_MS) {
            return;
        }
        String password = getRememberedPassword();
        if (password == null) {
            return;
        }
        weeklyRunning = true;
        ArrayList<Integer> accountIds = AccountUtils.getVisibleAccountIds();
        Utilities.globalQueue.postRunnable(() -> upload(accountIds, password, new AiResultCallback() {
            @Override
            public void onResult(Object result) {
                weeklyRunning = false;
                LuckgramSettings.getPrefs().edit().putLong(PREF_WEEKLY_LAST, System.currentTimeMillis()).apply();
            }

            @Override
            public void onError2(LuckgramAiError error) {
                weeklyRunning = false;
            }
        }));
    }

    /** The weekly backup is on while a password is remembered on this device. */
    public static boolean isWeeklyBackupEnabled() {
        return LuckgramSettings.getString2(PREF_PASSWORD, null) != null;
    }

    /** Remembers the password (Keystore-encrypted) or, with null, forgets it. */
    public static void setRememberedPassword(String password) {
        if (password == null) {
            LuckgramSettings.putString2(PREF_PASSWORD, null);
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keystoreKey());
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            String value = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
            LuckgramSettings.putString2(PREF_PASSWORD, value);
            // Remembered after a backup, so the week counts from now.
            LuckgramSettings.getPrefs().edit().putLong(PREF_WEEKLY_LAST, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /** The remembered password, or null. */
    public static String getRememberedPassword() {
        String value = LuckgramSettings.getString2(PREF_PASSWORD, null);
        if (value == null || !value.contains(":")) {
            return null;
        }
        try {
            String[] parts = value.split(":", 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keystoreKey(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }

    private static SecretKey keystoreKey() throws Exception {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        if (store.containsAlias(KEY_ALIAS)) {
            return (SecretKey) store.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /** The user-facing text of an error ("not_linked" and the like); null gives the generic one. */
    public static String getErrorMessage(LuckgramAiError error) {
        return error == null ? app.ai3.AiErrorMessages.errorMessage("unknown") : error.toUserMessage();
    }
}
