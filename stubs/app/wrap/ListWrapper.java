// Stand-in for a Guava collection view (outside code, renamed app.wrap.ListWrapper): unwrap gives the
// distinct elements it stands for.
package app.wrap;

import java.util.Collection;

public interface ListWrapper extends Collection {
    Collection unwrap();
}
