/*
 * When the class initialises, after INSTANCE exists, it registers with ClassRegistry a chain of
 * MarkerType bindings wrapped through indexed 5 and 4 around FieldTag(3); accept only ever throws.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

@SuppressWarnings("unchecked")
public final class RegistryEntry5 implements Accepter {

    public final static RegistryEntry5 INSTANCE = new RegistryEntry5();

    static {
        {
            ClassRegistry.register(ClassRegistry.bind(MarkerType.class, ClassRegistry.indexed(5, ClassRegistry.bind(MarkerType.class, ClassRegistry.indexed(4, ClassRegistry.bind(MarkerType.class, new FieldTag(3)))))));
        }

    }

    @Override
    public final void accept(Object obj, Object obj2) {
        FieldValueWriter fieldValueWriter;
        // Null first argument: the second is cast to FieldValueWriter, then throw null raises
        // NullPointerException; otherwise ClassCastException.
        if (obj == null) {
            fieldValueWriter = (FieldValueWriter) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

}
