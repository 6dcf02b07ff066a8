// Stand-in for the media player library's session item store (outside code, renamed into
// app.store): items with their scope and code.
package app.store;

import app.session.Item;
import app.session.LanguageScope;

import java.util.HashMap;
import java.util.Map;

public class ItemStore {
    private final Map<Item, LanguageScope> scopes = new HashMap<>();
    private final Map<Item, Integer> codes = new HashMap<>();

    public synchronized boolean hasItem(Item item) {
        return codes.containsKey(item);
    }

    public synchronized boolean hasItemWithScope(Item item, LanguageScope scope) {
        return codes.containsKey(item) && scope == scopes.get(item);
    }

    public synchronized boolean hasItemWithCode(Item item, int code) {
        Integer stored = codes.get(item);
        return stored != null && stored == code;
    }
}
