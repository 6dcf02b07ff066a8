/*
 * Holds a single immutable int; AiCommands.cards uses it for its card entries.
 */
package app.ai4;

public final class ItemTag {
    public final int value;

    public ItemTag(int value) {
        this.value = value;
    }
}
