// Stand-in for the javax.inject / Dagger provider interface (outside code, renamed ipc.Supplier).
package ipc;

public interface Supplier {
    Object get();
}
