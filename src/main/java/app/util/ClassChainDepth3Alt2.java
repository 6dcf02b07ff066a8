/*
 * Singleton Accepter whose accept rejects every call by throwing; its other effect is a static
 * block that builds a three-level chain and hands it to ClassRegistry.build.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ClassChainDepth3Alt2 implements Accepter {

    public static final ClassChainDepth3Alt2 INSTANCE = new ClassChainDepth3Alt2();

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
        // Built from the inside out by alternating pair with MarkerType.class and nest with levels
        // 2 then 3, giving pair(nest(3, pair(nest(2, pair(MarkerType, KeywordFolder(1)))))); runs
        // once at class initialization.
        var writer = new KeywordFolder(1);
        var chain = ClassRegistry.pair(MarkerType.class, writer);
        var step1 = ClassRegistry.nest(2, chain);
        var step2 = ClassRegistry.pair(MarkerType.class, step1);
        var step3 = ClassRegistry.nest(3, step2);
        var step4 = ClassRegistry.pair(MarkerType.class, step3);
        ClassRegistry.build(step4);
    }
}
