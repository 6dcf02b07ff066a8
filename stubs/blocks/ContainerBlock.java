// Stand-in for commonmark's container-block marker (outside code, renamed blocks.ContainerBlock): a
// block parser that can hold other blocks.
package blocks;

public interface ContainerBlock {
}
