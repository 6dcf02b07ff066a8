/*
 * Empty marker interface with no members.
 */
package coroutines;

public interface Marker {
}
