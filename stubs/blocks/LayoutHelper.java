// Stand-in for commonmark's parser state (outside code, renamed blocks.LayoutHelper): the current line
// and position that block parsers read.
package blocks;

public class LayoutHelper {
    public CharSequence line;
    public int index;
}
