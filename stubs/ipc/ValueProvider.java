// Stand-in for a renamed library provider interface (outside code, ipc.ValueProvider): hands out
// one value.
package ipc;

public interface ValueProvider {
    Object getValue();
}
