/*
 * Decides whether a second passcode is configured and active, and which accounts stay visible
 * under it, reading and writing its values through LuckgramSettings. The passcode check rebuilds
 * the salt bytes from a stored hex string, hashes the candidate with hashPasscode and compares the
 * hex digests case-insensitively. isAccountHidden combines the enable check with the
 * visible-account list that saveVisibleAccounts writes as comma-separated user ids.
 */
package app.core;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import app.ai3.LuckgramSettings;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;

public abstract class DoubleBottomHelper {

    /**
     * Configured means only that a non-empty hash is stored, and the salt is not looked at here.
     */
    public static boolean isDoubleBottomConfigured() {
        return !TextUtils.isEmpty(LuckgramSettings.getString2("double_bottom.hash", null));
    }

    // SHA-256 over the first 16 salt bytes, the password and the first 16 salt bytes again
    public static String hashPasscode(String password, byte[] salt) {
        try {
            byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
            // The buffer holds 16 salt bytes, the password bytes and 16 salt bytes, so a 4-byte
            // password gives a 36-byte buffer. A salt shorter than 16 bytes or a null password
            // throws inside the try and yields an empty string.
            byte[] combined = new byte[32 + passwordBytes.length];
            System.arraycopy(salt, 0, combined, 0, 16);
            System.arraycopy(passwordBytes, 0, combined, 16, passwordBytes.length);
            System.arraycopy(salt, 0, combined, 16 + passwordBytes.length, 16);
            byte[] hash = Utilities.computeSHA256(combined, 0, combined.length);
            return Utilities.bytesToHex(hash);
        } catch (Exception e) {
            FileLog.e(e);
            return "";
        }
    }

    /** Whether passcode is the stored second passcode (hash over the stored salt). */
    public static boolean matchesSecondPasscode(String passcode) {
        String hash = LuckgramSettings.getString2("double_bottom.hash", null);
        String saltHex = LuckgramSettings.getString2("double_bottom.salt", null);
        // The salt needs at least 32 hex digits, which is 16 bytes, because hashPasscode reads
        // exactly 16 salt bytes. An odd-length string loses its last digit in the division below.
        if (TextUtils.isEmpty(hash) || TextUtils.isEmpty(saltHex) || saltHex.length() < 32 || passcode == null) {
            return false;
        }
        byte[] salt = new byte[saltHex.length() / 2];
        try {
            for (int i = 0; i < salt.length; i++) {
                // Each pair of hex digits becomes one byte, and a pair that is not valid hex makes
                // the method return false rather than throw.
                salt[i] = (byte) Integer.parseInt(saltHex.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // If hashing failed and returned an empty string, it cannot equal the non-empty stored
        // hash, so the result is false.
        return hash.equalsIgnoreCase(hashPasscode(passcode, salt));
    }

    public static boolean isDoubleBottomEnabled() {
        // All four conditions must hold: the feature flag is on, a hash is stored, an app passcode
        // is set in SharedConfig, and the active flag, which defaults to false, is set.
        return LuckgramSettings.isEnabled("double_bottom")
                && isDoubleBottomConfigured()
                && !TextUtils.isEmpty(SharedConfig.passcodeHash)
                && LuckgramSettings.getBoolean2("double_bottom.active", false);
    }

    public static boolean isAccountHidden(int currentAccount) {
        if (!isDoubleBottomEnabled()) return false;
        long userId = UserConfig.getInstance(currentAccount).getClientUserId();
        // A user id of 0 is never hidden. Any other account is hidden when its id is missing from
        // the visible set, so an empty set hides every logged-in account while the feature is
        // enabled.
        return userId != 0 && !loadVisibleAccounts().contains(userId);
    }

    public static void saveVisibleAccounts(HashSet<Long> ids) {
        // An empty set is stored as null rather than as a joined empty string.
        LuckgramSettings.putString2("double_bottom.visible", ids.isEmpty() ? null : TextUtils.join(",", ids));
    }

    public static HashSet<Long> loadVisibleAccounts() {
        HashSet<Long> ids = new HashSet<>();
        String value = LuckgramSettings.getString2("double_bottom.visible", null);
        if (!TextUtils.isEmpty(value)) {
            // Entries that fail to parse as a long are skipped, so one bad entry does not drop the
            // rest, and duplicate ids collapse into one set entry.
            for (String part : value.split(",")) {
                try {
                    ids.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return ids;
    }
}
