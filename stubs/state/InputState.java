// Stand-in for commonmark's block node (outside code, renamed state.InputState; the table block parser
// ae.b_2 reports its table block as one).
package state;

public abstract class InputState extends node.Node {
}
