/*
 * When the class initialises, after INSTANCE exists, it registers with ClassRegistry one chain of
 * MarkerType bindings wrapped through indexed 4, 3 and 2 around FieldTag(1); accept only ever
 * throws.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

@SuppressWarnings("unchecked")
public final class RegistryEntry7 implements Accepter {

    public final static RegistryEntry7 INSTANCE = new RegistryEntry7();

    static {
        {
            ClassRegistry.register(ClassRegistry.bind(MarkerType.class, ClassRegistry.indexed(4, ClassRegistry.bind(MarkerType.class, ClassRegistry.indexed(3, ClassRegistry.bind(MarkerType.class, ClassRegistry.indexed(2, ClassRegistry.bind(MarkerType.class, new FieldTag(1)))))))));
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
