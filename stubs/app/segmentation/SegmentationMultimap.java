// Stand-in for a collections library internal (outside code, renamed in the commit): a list multimap
// over its map.
package app.segmentation;

public class SegmentationMultimap {
    public SegmentationEventMap map;
}
