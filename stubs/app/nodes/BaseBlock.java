// Stand-in for a markdown library block node base (outside code, renamed app.nodes.BaseBlock);
// app.state.BaseEntry extends it and uses no members.
package app.nodes;

public abstract class BaseBlock {
}
