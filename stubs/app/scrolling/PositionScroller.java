// Stand-in for the list library's smooth scroller (library internals, renamed in the commit):
// scrolls its list to targetPosition when started.
package app.scrolling;

public class PositionScroller {
    public int targetPosition = -1;
}
