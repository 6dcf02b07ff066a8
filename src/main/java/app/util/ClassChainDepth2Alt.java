/*
 * Singleton Accepter whose accept rejects every call by throwing; its other effect is a static
 * block that builds a two-level chain and hands it to ClassRegistry.build.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ClassChainDepth2Alt implements Accepter {

    public static final ClassChainDepth2Alt INSTANCE = new ClassChainDepth2Alt();

    @Override
    public void accept(Object target, Object value) {
        // Never completes: a null target fails with a NullPointerException, any other with a ClassCastException.
        if (target == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built from the inside out as pair(MarkerType, nest(2, pair(MarkerType,
        // KeywordFolder(1)))); runs once at class initialization, after INSTANCE has been
        // assigned.
        var writer = new KeywordFolder(1);
        var chain = ClassRegistry.pair(MarkerType.class, writer);
        var step1 = ClassRegistry.nest(2, chain);
        var step2 = ClassRegistry.pair(MarkerType.class, step1);
        ClassRegistry.build(step2);
    }
}
