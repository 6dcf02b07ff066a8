// Stand-in for an ML Kit / Play services record builder (outside code, renamed
// app.proxy2.SettingsSource): the mutable slots that app.util.ItemConfig and app.core.SettingsSnapshot
// copy on construction.
package app.proxy2;

public class SettingsSource {
    public String title;
    public String subtitle;
    public String summary;
    public String description;
    public String url;
    public String imageUrl;
    public String type;
    public Object parent;
    public Object theme;
    public Boolean enabled;
    public Boolean visible;
    public Boolean pinned;
    public Boolean sticky;
    public Integer count;
    public Integer position;
    public Integer width;
    public Integer height;
}
