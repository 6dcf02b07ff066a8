// Stand-in for an ML Kit library internal (outside code, renamed in the commit): the key under which
// a segmentation event's times are kept.
package app.segmentation;

public class SegmentationEventKey {
}
