// Stand-in for a Guava internal marker (outside code, renamed ipc.Marker); ImmutableList.MARKER is
// read and not used further.
package ipc;

public final class Marker {
}
