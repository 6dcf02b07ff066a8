/*
 * Hands a single FieldKey entry holding FieldTag(1) to ClassRegistry.build when the class loads,
 * and exposes a singleton Accepter.
 */
package app.core;

import org.telegram.ui.ClassRegistry;
import app.field.Accepter;
import app.field.FieldValueWriter;

public final class ClassRegistry5 implements Accepter {
    public static final ClassRegistry5 INSTANCE = new ClassRegistry5();

    static {
        ClassRegistry.build(ClassRegistry.entry(FieldKey.class, new FieldTag(1)));
    }

    @Override
    public final void accept(Object owner, Object value) {
        // A null owner still has its writer type checked before failing
        if (owner == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        // A non-null owner always ends in ClassCastException, and a null owner ends in a
        // NullPointerException from throw null after the cast.
        throw new ClassCastException();
    }
}
