// Stand-in for the state reducer of the messenger client's profile screen (outside code, renamed in the commit): applies a change.
package app.state;

import app.profile.ProfileState;
import app.profile.StateChange;

public class StateReducer {
    public static void apply(ProfileState state, StateChange change) {
        state.changes.add(change);
    }
}
