/*
 * Prepares and reads data for a location-based profile. buildProfileJson assembles the outgoing
 * profile from a cleaned display name, a single-line bio and coordinates rounded to two decimals.
 * parseVisibility turns a response into a ProfileVisibility with a visible flag and an expiry in
 * epoch milliseconds. The text helpers cap length by code points, and the coordinate helpers share
 * the same rounding.
 */
package app.nearby;

import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProfileHelper {
    public static final String[] DISTANCE_LABELS = { "500m", "1km", "3km", "10km", "far" };
    public static final String[] REPORT_REASONS =
            { "spam", "scam", "porn", "impersonation", "other" };

    public static JSONObject buildProfileJson(String displayName, String bio, String username,
                                              double lat, double lon, String avatarBase64)
            throws JSONException {
        // The display name can fall back only to the username because no full name is passed. Each
        // coordinate is formatted to text and parsed back, so the JSON holds the two-decimal
        // value.
        JSONObject json = new JSONObject()
                .put("display_name", pickDisplayName(displayName, null, username))
                .put("bio", truncateBio(bio)).put("username", username)
                .put("lat", Double.parseDouble(formatCoordinate(lat)))
                .put("lon", Double.parseDouble(formatCoordinate(lon)));
        // A null avatar leaves the key out instead of writing null.
        if (avatarBase64 != null) json.put("avatar", avatarBase64);
        return json;
    }

    /* display name > full name > username, capped at 64 code points. */
    public static String pickDisplayName(String displayName, String fullName, String username) {
        String result = displayName == null ? "" : displayName.replace('\n', ' ').trim();
        if (result.isEmpty()) result = fullName == null ? "" : fullName.replace('\n', ' ').trim();
        // The username is used as given, without flattening or trimming.
        if (result.isEmpty()) result = username == null ? "" : username;
        // Counting code points keeps surrogate pairs whole: 80 emoji, which are 160 chars, are cut
        // to 64 emoji, which are 128 chars.
        if (result.codePointCount(0, result.length()) > 64)
            result = result.substring(0, result.offsetByCodePoints(0, 64));
        return result;
    }

    /* Flatten the multi-line input to single-line display, capped at 70 code points. */
    public static String truncateBio(String bio) {
        if (bio == null) return "";
        String result = bio.replace('\n', ' ').trim();
        if (result.codePointCount(0, result.length()) > 70)
            result = result.substring(0, result.offsetByCodePoints(0, 70));
        return result;
    }

    /* Round to two decimals; NaN and infinity become 0. */
    public static double roundCoordinate(double coordinate) {
        if (Double.isNaN(coordinate) || Double.isInfinite(coordinate)) return 0.0;
        // For example, 51.5073 becomes 5150.73, which rounds to 5151 and gives 51.51.
        return (Math.round(coordinate * 100.0)) / 100.0;
    }

    /* Fixed-point, 2 digits; collapses -0.00 to 0.00. */
    public static String formatCoordinate(double coordinate) {
        // Locale.US forces a '.' decimal separator, which Double.parseDouble in buildProfileJson
        // needs; for example, 51.5073 becomes "51.51".
        String formatted = String.format(Locale.US, "%.2f", roundCoordinate(coordinate));
        return formatted.equals("-0.00") ? "0.00" : formatted;
    }

    public static ProfileVisibility parseVisibility(JSONObject response) {
        ProfileVisibility visibility = new ProfileVisibility();
        visibility.visible = response.optBoolean("visible", false);
        String expiresText = response.optString("expires_at", "");
        long parsedExpiry = 0;
        if (expiresText != null && !expiresText.isEmpty()) {
            // The millisecond form is tried first, then whole seconds; both patterns need an ISO
            // 8601 zone such as Z at the end.
            String[] patterns = { "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX" };
            for (String pattern : patterns) {
                try {
                    SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                    parser.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                    Date parsed = parser.parse(expiresText);
                    if (parsed != null) {
                        parsedExpiry = parsed.getTime();
                        break;
                    }
                } catch (ParseException ignored) { }
            }
        }
        visibility.expiresAt = parsedExpiry;
        /* Visible without a parseable expiry: default to 24 hours from now. */
        if (visibility.visible && visibility.expiresAt <= 0)
            visibility.expiresAt = System.currentTimeMillis() + 24L * 60 * 60 * 1000;
        return visibility;
    }
}
