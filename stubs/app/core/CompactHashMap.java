// Stand-in for a collections library internal (outside code, renamed app.core.CompactHashMap in the
// commit): the hash map backing app.core.ChatFragment.
package app.core;

public class CompactHashMap extends java.util.HashMap {
}
