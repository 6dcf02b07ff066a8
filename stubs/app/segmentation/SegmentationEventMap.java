// Stand-in for a collections library internal (outside code, renamed in the commit): the hash map
// backing a SegmentationMultimap.
package app.segmentation;

public class SegmentationEventMap extends java.util.HashMap {
}
