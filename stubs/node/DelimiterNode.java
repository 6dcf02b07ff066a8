// Stand-in for commonmark's delimiter text node (outside code, renamed node.DelimiterNode): the text
// node holding a run of delimiter characters.
package node;

public class DelimiterNode extends Node {
}
