// Stand-in for the state of the messenger client's profile screen (outside code, renamed in the commit).
package app.profile;

import java.util.ArrayList;

public class ProfileState {
    public final ArrayList<Object> changes = new ArrayList<>();
}
