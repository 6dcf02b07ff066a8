// Stand-in for the messenger client's ReactionButton (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class ReactionButton {

    public org.telegram.tgnet.TLRPC.ReactionCount reactionCount;
    public Animator animator;

    public static class Animator {
        public boolean animating;

        public void setAnimating(boolean animating) {
            this.animating = animating;
        }
    }
}
