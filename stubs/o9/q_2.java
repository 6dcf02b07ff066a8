// Stand-in for the Firebase components container (outside code, short name o9.q_2): a(type) gives
// one component, d(type) the set of all components of that type.
package o9;

import java.util.Set;

public interface q_2 {
    Object a(Class type);

    Set d(Class type);
}
