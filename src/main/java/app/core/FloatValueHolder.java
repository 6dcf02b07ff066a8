/*
 * Holds a Float read from a TypedCallback's target and compares holders by that value alone.
 */
package app.core;

import common.Checks;
import app.dispatch2.TypedCallback;

import java.util.Arrays;

public final class FloatValueHolder {
    public final Float value;

    public FloatValueHolder(TypedCallback payload) {
        this.value = (Float) payload.target;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FloatValueHolder o)) return false;
        // The null-to-null checks always pass, so equality rests only on value, and hashCode
        // hashes the same three slots to stay consistent with it.
        return Checks.equal(null, null) && Checks.equal(this.value, o.value) && Checks.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { null, this.value, null });
    }
}
