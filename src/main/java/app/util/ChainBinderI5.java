/*
 * At class load, passes ClassRegistry.consume a MarkerType pair whose indexed(2) wrapper holds a
 * final IntHolder(1) pair; INSTANCE is a shared Accepter whose accept always throws.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderI5 implements Accepter {
    public static final ChainBinderI5 INSTANCE = new ChainBinderI5();

    static {
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(2,
                ClassRegistry.pair(MarkerType.class, new IntHolder(1)))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            throw null;
        }
        // A non-null value fails here with ClassCastException and the output is never read.
        throw new ClassCastException();
    }
}
