package app.dispatch2;

/**
 * The Square profile as last loaded (GET /v1/square/profile), or null. Cleared when the device is
 * unlinked or the Square data is deleted, so the next open loads it again.
 */
public abstract class ImageUpload {
    public static volatile Object cached;
}
