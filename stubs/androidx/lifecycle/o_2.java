// Stand-in for AndroidX Lifecycle (outside code, short name o_2).
package androidx.lifecycle;

public abstract class o_2 {
}
