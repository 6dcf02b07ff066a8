package app.update;

/**
 * An update offer worked out from the stored update info. NONE means there is nothing to offer.
 */
public final class UpdateInfo {
    public static final UpdateInfo NONE = new UpdateInfo(false, false, "", "", "", 0L, "", 0L);

    /** An update is offered (required or just newer). */
    public final boolean valid;
    /** This build is older than the minimum version; the app can't go on without updating. */
    public final boolean required;
    public final String versionName;
    public final String url;
    public final String description;
    public final long versionCode;
    /** SHA-256 of the APK in hex, or "" when unknown. */
    public final String checksum;
    public final long size;

    public UpdateInfo(boolean valid, boolean required, String versionName, String url, String description, long versionCode, String checksum, long size) {
        this.valid = valid;
        this.required = required;
        this.versionName = versionName;
        this.url = url;
        this.description = description;
        this.versionCode = versionCode;
        this.checksum = checksum;
        this.size = size;
    }
}
