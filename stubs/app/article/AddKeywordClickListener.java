// Stand-in for the Back row of the messenger client's article editor heading submenu (outside code,
// named AddKeywordClickListener in the commit): shows the main menu again.
package app.article;

import org.telegram.ui.Components.z80;

public class AddKeywordClickListener implements Runnable {
    public final z80 popup;
    public final int action;

    public AddKeywordClickListener(z80 popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void run() {
        popup.Z();
    }
}
