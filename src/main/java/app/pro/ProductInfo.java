/*
 * Immutable description of a product: a key, a display label, a hint and whether it is enabled.
 */
package app.pro;

public final class ProductInfo {
    public final String key;
    public final String label;
    public final String hint;
    public final boolean enabled;

    public ProductInfo(String key, String label, String hint, boolean enabled) {
        this.key = key;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
    }
}
