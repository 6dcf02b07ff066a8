// Stand-in for ML Kit's component factory (library, renamed).
package components;

public interface ComponentFactory {
    Object create(ComponentLookup lookup);
}
