// Stand-in for the messenger client's chat host screen (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.chat;

import org.telegram.ui.ActionBar.BaseFragment;

public class ChatHost extends BaseFragment {
    public final app.anim.ProgressAnimator progress = new app.anim.ProgressAnimator();
    public final MenuState menuState = new MenuState();
    public final Layout layout = new Layout();

    public static class Layout {
        public final ActionButton actionButton = new ActionButton();
    }

    public static class ActionButton {
        public boolean visible;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
