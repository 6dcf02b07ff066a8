// Stand-in for an ML Kit logging record (outside code, renamed app.util.ItemState); the commit only holds
// references to it.
package app.util;

public final class ItemState {
}
