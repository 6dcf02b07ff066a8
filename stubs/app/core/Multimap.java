// Stand-in for a collections library internal (outside code, renamed app.core.Multimap in the commit): a map from keys to several values.
package app.core;

public interface Multimap {
    java.util.Map asMap();
}
