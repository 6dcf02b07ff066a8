package app.util.keys;

import common.Checks;

import java.util.Arrays;

/**
 * Value type whose two components are always null, so every instance equals
 * every other one.
 */
public final class EmptyKey {

    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyKey)) return false;
        // Both components are always null, so any two EmptyKey instances are equal.
        return Checks.equal(null, null) && Checks.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed two-null array, so every instance gets the same hash, matching equals.
        return Arrays.hashCode(new Object[]{null, null});
    }
}
