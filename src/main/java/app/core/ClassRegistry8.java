/*
 * Builds a six-level chain keyed on FieldKey for ClassRegistry.build when the class loads,
 * alongside a singleton Accepter whose accept always throws.
 */
package app.core;

import org.telegram.ui.ClassRegistry;
import app.field.Accepter;
import app.field.FieldValueWriter;

public final class ClassRegistry8 implements Accepter {
    public static final ClassRegistry8 INSTANCE = new ClassRegistry8();

    static {
        Class<FieldKey> firstKey = FieldKey.class;
        Class<FieldKey> secondKey = FieldKey.class;
        Class<FieldKey> thirdKey = FieldKey.class;
        Class<FieldKey> fourthKey = FieldKey.class;
        Class<FieldKey> fifthKey = FieldKey.class;
        // Reading from the inside out gives FieldTag(1), then tags 2 through 6, with each layer
        // paired with FieldKey.class through one of five identical locals, for six entry levels in
        // all.
        ClassRegistry.build(ClassRegistry.entry(FieldKey.class,
                ClassRegistry.tagged(6,
                ClassRegistry.entry(fifthKey,
                ClassRegistry.tagged(5, ClassRegistry.entry(fourthKey, ClassRegistry.tagged(4, ClassRegistry.entry(thirdKey, ClassRegistry.tagged(3, ClassRegistry.entry(secondKey, ClassRegistry.tagged(2, ClassRegistry.entry(firstKey, new FieldTag(1)))))))))))));
    }

    @Override
    public final void accept(Object owner, Object value) {
        // A null owner still has its writer type checked before failing
        if (owner == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            // Once the cast has passed, throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
