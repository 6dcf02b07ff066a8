package app.article;

import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Merged int key of a sort; kind picks it. Kind 1: the hash of a map entry's String key
 * (HashedStringMap sorts its entries by the slot they go to).
 */
public final class IntKeySelector implements ToIntFunction {
    public final int kind;

    public IntKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object value) {
        switch (kind) {
            case 1:
                return ((String) ((Map.Entry) value).getKey()).hashCode();
            default:
                return 0;
        }
    }
}
