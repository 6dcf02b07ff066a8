/*
 * Consumes a single MarkerType pair holding IntHolder(1) in ClassRegistry at class initialization,
 * with no indexed wrapper, and exposes a singleton Accepter that throws for every input.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderK5 implements Accepter {
    public static final ChainBinderK5 INSTANCE = new ChainBinderK5();

    static {
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, new IntHolder(1)));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            throw null;
        }
        // Any non-null value throws ClassCastException.
        throw new ClassCastException();
    }
}
