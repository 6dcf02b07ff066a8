// Stand-in for a markdown library node-state type (outside code, renamed app.state.DetailState);
// StatefulRecord only holds a field of it.
package app.state;

public final class DetailState {
}
