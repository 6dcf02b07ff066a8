/*
 * Immutable snapshot of the eleven item properties of a SettingsSource, copied field by field in
 * the constructor.
 */
package app.util;

import app.proxy2.SettingsSource;

public final class ItemConfig {
    public final String title;
    public final String description;
    public final String url;
    public final String imageUrl;
    public final ItemGroup parent;
    public final String type;
    /**
     * The flags and numbers are boxed, so each of them can hold null as it came from the source.
     */
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean pinned;
    public final Integer count;
    public final Integer position;

    public ItemConfig(SettingsSource source) {
        this.title = source.title;
        this.description = source.description;
        this.url = source.url;
        this.imageUrl = source.imageUrl;
        // A parent of any type other than ItemGroup makes construction fail with
        // ClassCastException; a null parent passes.
        this.parent = (ItemGroup) source.parent;
        this.type = source.type;
        this.enabled = source.enabled;
        this.visible = source.visible;
        this.pinned = source.pinned;
        this.count = source.count;
        this.position = source.position;
    }
}
