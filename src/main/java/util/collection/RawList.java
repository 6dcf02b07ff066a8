package util.collection;

import java.util.List;

/**
 * Marker interface for raw lists.
 */
public interface RawList extends List {
}
