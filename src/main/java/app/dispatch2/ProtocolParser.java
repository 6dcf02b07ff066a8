/*
 * Turns JSON answers from the server into ProStatus, LinkStatus and LinkTicket objects. Every
 * field is read through opt methods, so an absent field falls back to a default instead of
 * throwing. parseLinkTicket relies on parseIsoTimeMillis for the expiry.
 */
package app.dispatch2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.link.LinkStatus;
import app.link.LinkTicket;

public abstract class ProtocolParser {
    public static final long[] retryDelaysMs = {5000, 15000};

    public static boolean isPendingBefore(long payloadTime, long loginTime, String status) {
        // Still pending (or unknown) and the first time lies before the second.
        return (status == null || "pending".equals(status)) && payloadTime < loginTime;
    }

    // Parses an ISO-8601 timestamp into epoch milliseconds, dropping fractional seconds;
    // returns 0 when the value is missing or cannot be parsed.
    public static long parseIsoTimeMillis(String iso) {
        if (iso == null || iso.isEmpty()) return 0;
        String value = iso.trim();
        // SimpleDateFormat's Z pattern wants an offset like +0000. A trailing Z is rewritten to
        // that form, and a colon offset such as +05:30 becomes +0530.
        if (value.endsWith("Z")) {
            value = value.substring(0, value.length() - 1) + "+0000";
        } else if (value.length() > 6
                && value.charAt(value.length() - 3) == ':'
                && (value.charAt(value.length() - 6) == '+' || value.charAt(value.length() - 6) == '-')) {
            value = value.substring(0, value.length() - 3) + value.substring(value.length() - 2);
        }
        // Fraction digits are cut out, so 12:30:45.123+0000 becomes 12:30:45+0000 and only whole
        // seconds remain.
        int fraction = value.indexOf('.');
        if (fraction > 0) {
            int end = fraction + 1;
            while (end < value.length() && Character.isDigit(value.charAt(end))) end++;
            value = value.substring(0, fraction) + value.substring(end);
        }
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            // Strict parsing rejects out-of-range fields such as a minute of 61, which then yields
            // 0 through the catch.
            format.setLenient(false);
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static ProStatus parseProStatus(JSONObject json) {
        ProStatus status = new ProStatus();
        status.enabled = json.optBoolean("enabled", false);
        status.linked = json.optBoolean("linked", false);
        // A missing tier defaults to "free", so only an explicit "pro" sets pro.
        status.pro = "pro".equals(json.optString("tier", "free"));
        // The isNull check keeps a JSON null from becoming the text "null". An absent value and a
        // null value both give a null proExpiresAt.
        status.proExpiresAt = json.has("pro_expires_at") && !json.isNull("pro_expires_at") ? json.optString("pro_expires_at", null) : null;
        JSONArray arr = json.optJSONArray("plans");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                // Non-object entries and plans without a positive star count are skipped.
                if (item == null) continue;
                if (item.optInt("stars", 0) <= 0) continue;
                Plan plan = new Plan();
                plan.id = item.optString("id", "");
                plan.days = item.optInt("days", 0);
                plan.stars = item.optInt("stars", 0);
                status.plans.add(plan);
            }
        }
        return status;
    }

    public static LinkStatus parseLinkStatus(JSONObject json) {
        LinkStatus status = new LinkStatus();
        status.linked = json.optBoolean("linked", false);
        status.devices = json.optInt("devices", 0);
        status.maxDevices = json.optInt("max_devices", 0);
        // Same null handling as proExpiresAt. The poll code compares this value with "expired",
        // "used" and "limit_reached".
        status.request = json.has("request") && !json.isNull("request") ? json.optString("request", null) : null;
        return status;
    }

    public static LinkTicket parseLinkTicket(JSONObject json) {
        LinkTicket ticket = new LinkTicket();
        // A missing nonce or url becomes an empty string. onLinkStarted treats an empty nonce as a
        // failed start and an empty url as no link to open; an unparseable expiry becomes 0.
        ticket.nonce = json.optString("nonce", "");
        ticket.url = json.optString("url", "");
        ticket.expiresAt = parseIsoTimeMillis(json.optString("expires_at", ""));
        return ticket;
    }
}
