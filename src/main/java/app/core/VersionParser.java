package app.core;

import org.json.JSONObject;

import app.update.RawUpdateInfo;

/**
 * Reads the stored update info and compares dotted version names such as "13.0.3".
 */
public abstract class VersionParser {

    /**
     * Keys: min_version, latest_version, version_code, url, changelog_zh, changelog_en, sha256,
     * size. Missing strings become "".
     */
    public static RawUpdateInfo parse(JSONObject json) {
        RawUpdateInfo raw = new RawUpdateInfo();
        raw.minVersion = json.optString("min_version", "");
        raw.latestVersion = json.optString("latest_version", "");
        raw.versionCode = json.optLong("version_code", 0L);
        raw.url = json.optString("url", "");
        raw.changelogZh = json.optString("changelog_zh", "");
        raw.changelogEn = json.optString("changelog_en", "");
        raw.checksum = json.optString("sha256", "");
        raw.size = Math.max(0L, json.optLong("size", 0L));
        return raw;
    }

    /** One to four dot-separated numbers, e.g. "13", "13.0.3". */
    public static boolean isValid(String version) {
        return version != null && version.matches("\\d{1,6}(\\.\\d{1,6}){0,3}");
    }

    /**
     * Numeric comparison part by part; missing parts count as 0, so "13.0" equals "13.0.0".
     * Both arguments must be valid.
     */
    public static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long x = i < pa.length ? Long.parseLong(pa[i]) : 0L;
            long y = i < pb.length ? Long.parseLong(pb[i]) : 0L;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
