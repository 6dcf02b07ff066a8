// Stand-in for commonmark's custom block node base (outside code, renamed app.nodes.BaseBlock); the
// table block app.state.BaseEntry extends it.
package app.nodes;

public abstract class BaseBlock extends state.InputState {
}
