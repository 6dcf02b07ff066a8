// Stand-in for commonmark's block-continue result (outside code, renamed blocks.Block): a block parser
// that goes on with the next line says from which index.
package blocks;

public class Block {
    public final int index;

    public Block(int index) {
        this.index = index;
    }

    public static Block atIndex(int index) {
        return new Block(index);
    }
}
