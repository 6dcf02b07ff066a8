/*
 * Int key extractor whose behavior depends on kind. Kind 0 reads column 0 of the int[][] row that
 * the Integer indexes, kind 1 reads the negated column 1, and any other kind reads the second
 * element of the int[] that an IdentityHashMap stores for a table cell.
 */
package app.ai;

import java.util.IdentityHashMap;
import java.util.function.ToIntFunction;

import org.telegram.tgnet.tl.TL_iv;

public final class ToIntSelector implements ToIntFunction {
    public final int kind;
    public final Object source;

    public ToIntSelector(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override public final int applyAsInt(Object value) {
        return switch (this.kind) {
            case 0 -> ((int[][])this.source)[((Integer)value).intValue()][0];
            case 1 -> -((int[][])this.source)[((Integer)value).intValue()][1];
            default -> ((int[])((IdentityHashMap)this.source).get((TL_iv.pageTableCell)value))[1];
        };
    }
}
