// Stand-in for an ML Kit library internal (outside code, renamed app.core.EventKey in the commit):
// the key under which an aggregated event's times are kept.
package app.core;

public class EventKey {
}
