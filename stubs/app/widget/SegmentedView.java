// Stand-in for the messenger client's SegmentedView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.widget;

public class SegmentedView {
}
