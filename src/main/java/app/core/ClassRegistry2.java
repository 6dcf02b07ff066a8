/*
 * Builds a four-level chain keyed on FieldKey for ClassRegistry.build when the class loads,
 * alongside a singleton Accepter whose accept always throws.
 */
package app.core;

import org.telegram.ui.ClassRegistry;
import app.field.Accepter;
import app.field.FieldValueWriter;

public final class ClassRegistry2 implements Accepter {
    public static final ClassRegistry2 INSTANCE = new ClassRegistry2();

    static {
        Class<FieldKey> firstKey = FieldKey.class;
        Class<FieldKey> secondKey = FieldKey.class;
        Class<FieldKey> thirdKey = FieldKey.class;
        // FieldTag(1) is the innermost value and is wrapped in turn by tags 2, 3 and 4, with each
        // Class local being the same FieldKey.class.
        ClassRegistry.build(ClassRegistry.entry(FieldKey.class, ClassRegistry.tagged(4, ClassRegistry.entry(thirdKey, ClassRegistry.tagged(3, ClassRegistry.entry(secondKey, ClassRegistry.tagged(2, ClassRegistry.entry(firstKey, new FieldTag(1)))))))));
    }

    @Override
    public final void accept(Object owner, Object value) {
        // A null owner still has its writer type checked before failing
        if (owner == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        // Every non-null owner gets a ClassCastException.
        throw new ClassCastException();
    }
}
