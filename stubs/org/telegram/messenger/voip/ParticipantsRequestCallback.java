// Stand-in for the messenger client's call plumbing (outside code): told when group-call participants were loaded.
package org.telegram.messenger.voip;

import java.util.ArrayList;

public interface ParticipantsRequestCallback {
    void onParticipantsLoaded(ArrayList participants);
}
