package app.update;

/**
 * The stored "update_info" JSON as read by VersionParser.parse; strings are never null.
 */
public final class RawUpdateInfo {
    public String minVersion = "";
    public String latestVersion = "";
    public long versionCode;
    public String url = "";
    public String changelogZh = "";
    public String changelogEn = "";
    public String checksum = "";
    public long size;
}
