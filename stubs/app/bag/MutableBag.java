// Stand-in for a Guava mutable collection type (outside code, renamed app.bag.MutableBag): the set
// that app.util.CollectionRemover removes from.
package app.bag;

import java.util.Set;

public interface MutableBag extends Set {
}
