/*
 * Registers a two-level MarkerType chain with ClassRegistry on class initialization and provides a
 * singleton Accepter that throws for every call.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderI4 implements Accepter {
    public static final ChainBinderI4 INSTANCE = new ChainBinderI4();

    static {
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(2,
                ClassRegistry.pair(MarkerType.class, new IntHolder(1)))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            // throw null raises NullPointerException, which is reached for a null value when
            // output is null or a FieldValueWriter.
            throw null;
        }
        throw new ClassCastException();
    }
}
