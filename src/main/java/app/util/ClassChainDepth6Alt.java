/*
 * Singleton Accepter whose accept rejects every call by throwing; its other effect is a static
 * block that builds a six-level chain and hands it to ClassRegistry.build when the class is
 * initialized.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ClassChainDepth6Alt implements Accepter {

    public static final ClassChainDepth6Alt INSTANCE = new ClassChainDepth6Alt();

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
        // Built from the inside out with six pairs on MarkerType.class and five nests whose levels
        // rise 2 through 6, each nest wrapping the previous pair, so the innermost is
        // pair(MarkerType, KeywordFolder(1)) and the outermost pair goes to build. Skipping or
        // reordering a step changes the level sequence build receives; runs once, after INSTANCE
        // is assigned.
        var writer = new KeywordFolder(1);
        var chain = ClassRegistry.pair(MarkerType.class, writer);
        var step1 = ClassRegistry.nest(2, chain);
        var step2 = ClassRegistry.pair(MarkerType.class, step1);
        var step3 = ClassRegistry.nest(3, step2);
        var step4 = ClassRegistry.pair(MarkerType.class, step3);
        var step5 = ClassRegistry.nest(4, step4);
        var step6 = ClassRegistry.pair(MarkerType.class, step5);
        var step7 = ClassRegistry.nest(5, step6);
        var step8 = ClassRegistry.pair(MarkerType.class, step7);
        var step9 = ClassRegistry.nest(6, step8);
        var step10 = ClassRegistry.pair(MarkerType.class, step9);
        ClassRegistry.build(step10);
    }
}
