// Stand-in for commonmark's custom node base (outside code, renamed helpers.BaseHelper); the
// strikethrough node extends it.
package helpers;

public abstract class BaseHelper extends node.Node {
}
