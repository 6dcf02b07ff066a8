/*
 * Describes a callable member: its parameters, return type, type parameters, visibility and
 * modifiers. It can be invoked with positional arguments or with a map of arguments.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface Callable2 extends KeywordFolder {

    List getParameters();

    public abstract Descriptor getReturnType();

    public abstract Object call(Object... args);

    public abstract Object callBy(Map map);

    public abstract Visibility getVisibility();

    public abstract List getTypeParameters();

    public abstract boolean isAbstract();

    public abstract boolean isFinal();

    public abstract boolean isOpen();
}
