// Stand-in for the messenger client's PaintSettings (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.colorpicker;

public class PaintSettings {
    private static final java.util.HashMap<Integer, PaintSettings> instances = new java.util.HashMap<>();
    /** The size used while no brush is picked. */
    public float defaultBrushSize = 0.5f;
    private final java.util.HashMap<String, Float> brushSizes = new java.util.HashMap<>();

    public static synchronized PaintSettings getInstance(int account) {
        PaintSettings settings = instances.get(account);
        if (settings == null) {
            settings = new PaintSettings();
            instances.put(account, settings);
        }
        return settings;
    }

    public float getBrushSize(String key, float fallback) {
        Float size = brushSizes.get(key);
        return size == null ? fallback : size;
    }

    public void putBrushSize(String key, float size) {
        brushSizes.put(key, size);
    }
}
