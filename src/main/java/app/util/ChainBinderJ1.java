/*
 * Builds a three-level chain of MarkerType pairs, indexed 3 and then 2 around IntHolder(1), and
 * consumes it in ClassRegistry while the class initializes.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderJ1 implements Accepter {
    public static final ChainBinderJ1 INSTANCE = new ChainBinderJ1();

    static {
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(3,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(2,
                ClassRegistry.pair(MarkerType.class, new IntHolder(1)))))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        // Every call throws: a null value ends in NullPointerException after the output cast, and
        // any other value in ClassCastException.
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
