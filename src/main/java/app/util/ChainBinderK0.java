/*
 * Hands ClassRegistry.consume a seven-level chain of MarkerType pairs during static
 * initialization; beyond that, the class is a singleton Accepter whose accept always throws.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderK0 implements Accepter {
    public static final ChainBinderK0 INSTANCE = new ChainBinderK0();

    static {
        // Each indexed call wraps the next pair, with n falling from 7 to 2, and the chain ends at
        // IntHolder(1).
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(7,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(6,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(5,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(4,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(3,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(2,
                ClassRegistry.pair(MarkerType.class, new IntHolder(1)))))))))))))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            throw null;
        }
        // Any non-null value ends here with ClassCastException.
        throw new ClassCastException();
    }
}
