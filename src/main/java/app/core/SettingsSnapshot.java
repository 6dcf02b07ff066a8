/*
 * Copies the display and layout fields of a SettingsSource into final fields at construction, so
 * reassigning a field of the source later does not change the snapshot.
 */
package app.core;

import app.proxy2.SettingsSource;

public final class SettingsSnapshot {
    public SettingsSnapshot(SettingsSource source) {
        this.title = source.title;
        this.subtitle = source.subtitle;
        this.summary = source.summary;
        this.description = source.description;
        // The cast throws ClassCastException when the source theme is not a ConfigObject, and a
        // null theme passes through as null.
        this.theme = (ConfigObject) source.theme;
        this.url = source.url;
        this.enabled = source.enabled;
        this.visible = source.visible;
        this.sticky = source.sticky;
        this.width = source.width;
        this.height = source.height;
    }

    public final String title;
    public final String subtitle;
    public final String summary;
    public final String description;
    public final ConfigObject theme;
    public final String url;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean sticky;
    public final Integer width;
    public final Integer height;
}
