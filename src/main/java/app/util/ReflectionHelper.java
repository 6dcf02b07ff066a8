/*
 * Declares four reflection lookups per class, namely field names, a method tied to a field, a
 * constructor and a support check, for subclasses to implement.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionHelper {
    public abstract String[] findFieldNames(Class cls);

    public abstract Method findMethod(Class cls, Field field);

    public abstract Constructor findConstructor(Class cls);

    public abstract boolean isSupported(Class cls);
}
