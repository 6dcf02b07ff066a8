/*
 * Hands a three-level chain keyed on FieldKey to ClassRegistry.build when the class loads, and
 * provides a singleton Accepter whose accept always throws.
 */
package app.core;

import org.telegram.ui.ClassRegistry;
import app.field.Accepter;
import app.field.FieldValueWriter;

public final class ClassRegistry1 implements Accepter {
    public static final ClassRegistry1 INSTANCE = new ClassRegistry1();

    static {
        Class<FieldKey> firstKey = FieldKey.class;
        Class<FieldKey> secondKey = FieldKey.class;
        // The nesting reads from the inside out: FieldTag(1), then tags 2 and 3, and all three
        // Class locals hold the same FieldKey.class.
        ClassRegistry.build(ClassRegistry.entry(FieldKey.class, ClassRegistry.tagged(3, ClassRegistry.entry(secondKey, ClassRegistry.tagged(2, ClassRegistry.entry(firstKey, new FieldTag(1)))))));
    }

    @Override
    public final void accept(Object owner, Object value) {
        // A null owner still has its writer type checked before failing
        if (owner == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
