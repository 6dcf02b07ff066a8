// Stand-in for the messenger client (outside code, renamed in the commit): tracks the pressed link of a text view.
package links;

import org.telegram.ui.Components.LinkClickListener;
import org.telegram.ui.Components.PressedLink;

public class LinkTouchController {
    public static class Highlight {
        public int resets;

        public void reset(boolean animated) {
            resets++;
        }
    }

    public LinkClickListener linkListener;
    public PressedLink pressedLink;
    public final Highlight highlight = new Highlight();
}
