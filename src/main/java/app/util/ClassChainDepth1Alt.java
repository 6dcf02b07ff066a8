/*
 * Singleton Accepter whose accept rejects every call by throwing; its other effect is a static
 * block that passes one pair to ClassRegistry.build when the class is initialized.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ClassChainDepth1Alt implements Accepter {

    public static final ClassChainDepth1Alt INSTANCE = new ClassChainDepth1Alt();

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
        // Runs once, at class initialization, after INSTANCE is assigned, because static
        // initializers execute in source order.
        var writer = new KeywordFolder(1);
        var chain = ClassRegistry.pair(MarkerType.class, writer);
        ClassRegistry.build(chain);
    }
}
