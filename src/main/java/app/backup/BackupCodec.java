/*
 * Packs a list of accounts into a PIN-protected backup file and unpacks it again. encryptBackup
 * writes the accounts as a JSON array, derives a 32-byte key from the PIN and a random salt with
 * pbkdf2Sha256, seals the bytes with AES-GCM under a random nonce and the fixed AAD, then
 * base64-encodes salt, nonce and ciphertext into an outer JSON envelope. decryptBackup checks that
 * envelope, derives the key again with the stored salt and iteration count, decrypts, and hands
 * the plaintext to parseAccounts. Key and plaintext buffers are zeroed in finally blocks. A failed
 * GCM tag check becomes WrongPasswordException, and structural problems become BackupException.
 */
package app.backup;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.BackupException;

/**
 * 备份文件的密钥派生与加解密。封装格式(可读 JSON):
 * {format, version, kdf:"pbkdf2-sha256", iterations, salt(b64), nonce(b64), ciphertext(b64 = ct||tag)}
 * 明文 JSON: {accounts:[{user_id, dc_id, auth_key(b64), server_salt, name}]}
 */
public abstract class BackupCodec {

    private static final int ITERS = 600_000;
    private static final int SALT_LEN = 16;
    private static final int NONCE_LEN = 12;
    private static final int GCM_TAG_BITS = 128;
    /**
     * Fed to both encryption and decryption, so any change makes every existing backup fail its
     * tag check, which is reported as a wrong password.
     */
    public static final byte[] AAD = "sampleapp-backup/1".getBytes(StandardCharsets.US_ASCII);

    public static byte[] encryptBackup(String pin, ArrayList<BackupAccount> accounts)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, JSONException {
        // A fresh salt and nonce on every call keep each key and nonce pair unique, which AES-GCM
        // needs.
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_LEN];
        byte[] nonce = new byte[NONCE_LEN];
        random.nextBytes(salt);
        random.nextBytes(nonce);

        JSONArray accountArray = new JSONArray();
        for (BackupAccount account : accounts) {
            JSONObject entry = new JSONObject();
            // parseAccounts reads user_id with getString and Long.parseLong, so both sides must
            // keep it a decimal string.
            entry.put("user_id", Long.toString(account.userId));
            entry.put("dc_id", account.dcId);
            entry.put("auth_key", Base64Codec.encode(account.authKey));
            entry.put("server_salt", Long.toString(account.authKeyId));
            entry.put("name", account.name);
            accountArray.put(entry);
        }
        JSONObject plain = new JSONObject();
        plain.put("accounts", accountArray);
        byte[] plainBytes = plain.toString().getBytes(StandardCharsets.UTF_8);

        // The key is the first 32-byte PBKDF2 block, so the cipher runs as AES-256.
        byte[] key = pbkdf2Sha256(ITERS, pin, salt);
        byte[] ciphertext;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(GCM_TAG_BITS, nonce));
            cipher.updateAAD(AAD);
            // The JCE GCM cipher appends the 16-byte tag, so 100 plaintext bytes give 116 bytes.
            ciphertext = cipher.doFinal(plainBytes);
        } finally {
            // Zeroing sits in finally so the key and plaintext are wiped even when the cipher
            // throws.
            Arrays.fill(key, (byte) 0);
            Arrays.fill(plainBytes, (byte) 0);
        }

        JSONObject file = new JSONObject();
        file.put("format", "sampleapp-backup");
        file.put("version", 1);
        file.put("kdf", "pbkdf2-sha256");
        file.put("iterations", ITERS);
        file.put("salt", Base64Codec.encode(salt));
        file.put("nonce", Base64Codec.encode(nonce));
        file.put("ciphertext", Base64Codec.encode(ciphertext));
        return file.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static ArrayList<BackupAccount> decryptBackup(String pin, byte[] fileBytes) throws BackupException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, WrongPasswordException {
        JSONObject file;
        int iters;
        byte[] salt;
        byte[] nonce;
        byte[] ciphertext;
        try {
            file = new JSONObject(new String(fileBytes, StandardCharsets.UTF_8));
            // optString yields an empty string for a missing field, so a file with no format field
            // is rejected here too.
            if (!"sampleapp-backup".equals(file.optString("format"))) {
                throw new BackupException("not a sampleapp backup", 0);
            }
            // optInt yields 0 for a missing version, which fails this check.
            if (file.optInt("version") != 1
                    || !"pbkdf2-sha256".equals(file.optString("kdf"))) {
                throw new BackupException("unsupported version", 0);
            }
            iters = file.getInt("iterations");
            // The count comes from the file and sets how long derivation runs, so it is held to 1
            // through 10,000,000.
            if (iters < 1 || iters > 10_000_000) {
                throw new BackupException("damaged file", 0);
            }
            salt = Base64Codec.decode(file.getString("salt"));
            nonce = Base64Codec.decode(file.getString("nonce"));
            ciphertext = Base64Codec.decode(file.getString("ciphertext"));
        } catch (JSONException | IllegalArgumentException e) {
            throw new BackupException("damaged file", 0);
        }
        // The ciphertext must hold at least the 16-byte tag (128 / 8), so an empty-plaintext
        // backup of exactly 16 bytes still passes.
        if (salt.length < 8 || nonce.length != NONCE_LEN || ciphertext.length < GCM_TAG_BITS / 8) {
            throw new BackupException("damaged file", 0);
        }

        // Uses the count stored in the file rather than ITERS, so files written with another count
        // still decrypt.
        byte[] key = pbkdf2Sha256(iters, pin, salt);
        byte[] plainBytes;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(GCM_TAG_BITS, nonce));
            cipher.updateAAD(AAD);
            plainBytes = cipher.doFinal(ciphertext);
        } catch (AEADBadTagException wrongPin) {
            throw new WrongPasswordException("wrong password");
        } finally {
            Arrays.fill(key, (byte) 0);
        }
        try {
            // plainBytes is wiped in finally, even when parsing throws.
            return parseAccounts(plainBytes);
        } finally {
            Arrays.fill(plainBytes, (byte) 0);
        }
    }

    /**
     * One bad entry aborts the whole parse, so no partial list is returned. An empty accounts
     * array gives an empty list.
     */
    public static ArrayList<BackupAccount> parseAccounts(byte[] plainBytes) throws BackupException {
        try {
            JSONObject plain = new JSONObject(new String(plainBytes, StandardCharsets.UTF_8));
            JSONArray accountArray = plain.getJSONArray("accounts");
            ArrayList<BackupAccount> accounts = new ArrayList<>();
            for (int i = 0; i < accountArray.length(); i++) {
                JSONObject entry = accountArray.getJSONObject(i);
                byte[] authKey = Base64Codec.decode(entry.getString("auth_key"));
                long userId = Long.parseLong(entry.getString("user_id"));
                int dcId = entry.getInt("dc_id");
                // auth_key 须为 256 字节, user_id 与 dc_id 须为正
                if (authKey.length != 256 || userId <= 0 || dcId <= 0) {
                    // The decoded key is wiped before the entry is rejected.
                    Arrays.fill(authKey, (byte) 0);
                    throw new BackupException("damaged account", 0);
                }
                BackupAccount account = new BackupAccount(userId, dcId, authKey,
                        Long.parseLong(entry.optString("server_salt", "0")), entry.optString("name", ""));
                accounts.add(account);
            }
            return accounts;
        } catch (JSONException | IllegalArgumentException e) {
            throw new BackupException("damaged file", 0);
        }
    }

    // PBKDF2-HMAC-SHA256, 只计算第一块(32 字节)
    public static byte[] pbkdf2Sha256(int iters, String pin, byte[] salt) throws InvalidKeyException, NoSuchAlgorithmException, ShortBufferException {
        // The PIN's UTF-8 bytes are the HMAC key. An empty PIN makes SecretKeySpec throw
        // IllegalArgumentException.
        byte[] pass = pin.getBytes(StandardCharsets.UTF_8);
        byte[] result;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(pass, "HmacSHA256"));
            byte[] block = new byte[4];
            // The block index is the big-endian bytes 00 00 00 01, giving U1 = HMAC(salt ||
            // 00000001).
            block[3] = 1; // INT(1)
            mac.update(salt);
            mac.update(block);
            byte[] u = mac.doFinal(); // 32B
            result = u.clone();
            // Each round computes U_i = HMAC(U_{i-1}) into the same buffer and XORs it into
            // result. With iters = 1 the loop does not run and result is U1.
            for (int i = 1; i < iters; i++) {
                mac.update(u);
                mac.doFinal(u, 0);
                for (int k = 0; k < result.length; k++) result[k] ^= u[k];
            }
            Arrays.fill(u, (byte) 0);
        } finally {
            Arrays.fill(pass, (byte) 0);
        }
        return result;
    }
}
