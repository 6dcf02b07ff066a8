// Stand-in for Dagger's factory interface (outside code, renamed ipc.Factory): a provider that makes
// a new instance on each get.
package ipc;

public interface Factory extends Provider {
}
