/*
 * A value object that pairs a field name with a map of annotations keyed by annotation type. Two
 * descriptors are equal when both the name and the map are equal, and hashCode combines the same
 * two parts, so it stays consistent with equals. getAnnotation casts the map entry to the
 * requested type and returns null when that type has no entry.
 */
package app.field;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<? extends Annotation>, Annotation> properties;

    public FieldDescriptor(String name, Map<Class<? extends Annotation>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Create a {@link FieldDescriptor} with given name.
     *
     * @param name name of field
     * @return a FieldDescriptor instance.
     */
    public static FieldDescriptor of(String name) {
        // Uses an empty, immutable map, so getAnnotation on the result always returns null.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final <A extends Annotation> A getAnnotation(Class<A> annotationClass) {
        return (A) properties.get(annotationClass);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor that = (FieldDescriptor) obj;
        return this.name.equals(that.name)
                && this.properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the annotation values are printed; the map keys are left out.
        return "FieldDescriptor{"
                + "name=" + name + ", "
                + "properties=" + properties.values()
                + "}";
    }
}
