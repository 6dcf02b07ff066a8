// Stand-in for an ML Kit library internal (outside code, renamed in the commit): segmentation event
// names.
package app.segmentation;

public enum SegmentationEventName {
    UNKNOWN_EVENT,
    AGGREGATED_ON_DEVICE_SUBJECT_SEGMENTATION_INFERENCE
}
