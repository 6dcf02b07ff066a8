/*
 * Builds a two-level chain keyed on FieldKey for ClassRegistry.build when the class loads, with a
 * singleton Accepter whose accept always throws.
 */
package app.core;

import org.telegram.ui.ClassRegistry;
import app.field.Accepter;
import app.field.FieldValueWriter;

public final class ClassRegistry9 implements Accepter {
    public static final ClassRegistry9 INSTANCE = new ClassRegistry9();

    static {
        Class<FieldKey> firstKey = FieldKey.class;
        // FieldTag(1) sits inside the entry for firstKey, and tag 2 wraps that entry under the
        // outer FieldKey.class entry.
        ClassRegistry.build(ClassRegistry.entry(FieldKey.class, ClassRegistry.tagged(2, ClassRegistry.entry(firstKey, new FieldTag(1)))));
    }

    @Override
    public final void accept(Object owner, Object value) {
        // A null owner still has its writer type checked before failing
        if (owner == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        // Non-null owners always get ClassCastException.
        throw new ClassCastException();
    }
}
