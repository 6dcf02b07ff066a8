// Stand-in for an ML Kit library internal (outside code, renamed app.core.EventName in the commit):
// logged event names.
package app.core;

public enum EventName {
    AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION
}
