// Stand-in for ML Kit's component lookup (library, renamed): a registry of instances by type.
package components;

import java.util.ArrayList;
import java.util.List;

public class ComponentLookup {
    private final List<Object> components = new ArrayList<>();

    public ComponentLookup add(Object component) {
        components.add(component);
        return this;
    }

    public Object get(Class type) {
        for (Object component : components) {
            if (type.isInstance(component)) {
                return component;
            }
        }
        return null;
    }

    public List getAll(Class type) {
        List result = new ArrayList();
        for (Object component : components) {
            if (type.isInstance(component)) {
                result.add(component);
            }
        }
        return result;
    }

    /**
     * This stub always returns null for any type, whereas the library's setOf returns a set, empty
     * when nothing matches.
     */
    public java.util.Set setOf(Class p0) { return null; }
}
