// Stand-in for the messenger client's call plumbing (outside code): the native call engine; onLevelsUpdated keeps the last audio levels.
package org.telegram.messenger.voip;

public class NativeInstance {
    public int[] lastSsrcs;
    public float[] lastLevels;
    public boolean[] lastVoice;

    public static void onLevelsUpdated(NativeInstance instance, int[] ssrcs, float[] levels, boolean[] voice) {
        instance.lastSsrcs = ssrcs;
        instance.lastLevels = levels;
        instance.lastVoice = voice;
    }

    /** Hands an error message of the call engine on (the stand-in has no engine). */
    public static void dispatchCallback(NativeInstance instance, int code, String message) {
    }

    /** The participants whose media descriptions were asked for; the stand-in keeps the last answer. */
    public VoIPService.RequestedParticipant[] lastRequested;

    public void onMediaDescriptionAvailable(long taskId, VoIPService.RequestedParticipant[] participants) {
        lastRequested = participants;
    }
}
