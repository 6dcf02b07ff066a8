/*
 * Registers a five-level MarkerType chain through ClassRegistry on class load and offers one
 * shared Accepter that rejects all input by throwing.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderK1 implements Accepter {
    public static final ChainBinderK1 INSTANCE = new ChainBinderK1();

    static {
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(5,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(4,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(3,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(2,
                ClassRegistry.pair(MarkerType.class, new IntHolder(1)))))))))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        // With a null value, output must pass the FieldValueWriter cast before throw null raises
        // NullPointerException; a non-null value gets ClassCastException instead.
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
