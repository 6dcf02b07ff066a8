/*
 * Consumes ten levels of MarkerType pairs through ClassRegistry once, when the class initializes,
 * and exposes INSTANCE, an Accepter whose accept throws on every call.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderK2 implements Accepter {
    public static final ChainBinderK2 INSTANCE = new ChainBinderK2();

    static {
        // indexed wraps each inner pair with n descending from 10 to 2, and the innermost pair
        // carries IntHolder(1); the whole nested value is built before consume runs.
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(10,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(9,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(8,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(7,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(6,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(5,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(4,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(3,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(2,
                ClassRegistry.pair(MarkerType.class, new IntHolder(1)))))))))))))))))))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        // A null value throws NullPointerException after the output cast; any other value throws
        // ClassCastException.
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
