// Stand-in for AndroidX Lifecycle.State (outside code, short name n_2).
package androidx.lifecycle;

public enum n_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;
}
