// Stand-in for the Kotlin runtime's coroutine intrinsics marker (outside code, renamed
// intrinsics.SuspendMarker).
package intrinsics;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
