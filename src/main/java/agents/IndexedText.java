/*
 * Holds an id, its localized text and an int order, all fixed at construction.
 */
package agents;

public final class IndexedText {
    public final String id;
    public final LocalizedText text;
    public final int order;

    public IndexedText(String id, LocalizedText text, int order) {
        this.id = id;
        this.text = text;
        this.order = order;
    }
}
