/*
 * Collection type that can also present its contents through asSet.
 */
package app.codec;

import java.util.Collection;
import java.util.Set;

public interface ObjectSet extends Collection {
    Set asSet();
}
