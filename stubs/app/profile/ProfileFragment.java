// Stand-in for the messenger client's profile screen (outside code, renamed in the commit).
package app.profile;

import android.view.KeyEvent;

import java.util.ArrayList;

public class ProfileFragment {
    public ItemCallbacks itemCallbacks = new ItemCallbacks();
    public ProfileState state = new ProfileState();
    public boolean released;
    public final ArrayList<ItemRequest> handled = new ArrayList<>();

    public boolean canHandle(ItemRequest request) {
        return handled.contains(request);
    }

    public void handleKeyEvent(KeyEvent event, boolean a, boolean b) {
    }

    public boolean isReleased() {
        return released;
    }
}
