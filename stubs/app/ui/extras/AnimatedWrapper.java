// Stand-in for an animated view wrapper of the messenger client (outside code, renamed in the commit).
package app.ui.extras;

public class AnimatedWrapper {
    public Object view;
}
