// Stand-in for commonmark's custom node base (outside code, renamed app.nodes.BaseHelper); the table
// head, body, row and cell nodes in app.state extend it.
package app.nodes;

public abstract class BaseHelper extends node.Node {
}
