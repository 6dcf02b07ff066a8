/*
 * Marker interface for deferred results, adding nothing to Codec.
 */
package coroutines;

public interface Deferred extends Codec {
}
