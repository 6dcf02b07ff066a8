// Stand-in for the messenger client's VoIPService (outside code): the running call. The call screen
// stand-in (or a test) creates one with start(...); it rings (state 1) and the other side answers
// after a second (state 3, "established"); hangUp ends it (state 11; 4/10/11/17 end a call). Each
// state change runs the fork's call-recording hook (CallRecDispatchTask) and tells the listeners.
// While established, a call-engine thread plays 20 ms buffers of 48 kHz mono PCM through the
// WebRTC audio stand-ins: the microphone (a tone, a device stand-in) and the other side's playout
// (another tone), taking turns as speakers do. The static members are the client's internal call
// plumbing that the fork's merged runnables forward to; here they only record what they were given.
package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC;

public class VoIPService {
    private static volatile VoIPService sharedInstance;

    public TLRPC.PhoneCall privateCall;
    public Object groupCall;
    public boolean conference;
    public boolean micMute;
    public int currentAccount;
    public int callState;
    public TLRPC.User user;
    public int lastForwardedArgument;

    public static VoIPService getSharedInstance() {
        return sharedInstance;
    }

    /** Starts a one-on-one call with the user; it becomes the shared instance. */
    public static VoIPService start(int account, TLRPC.User user, long callId) {
        VoIPService service = new VoIPService();
        service.currentAccount = account;
        service.user = user;
        service.privateCall = new TLRPC.PhoneCall();
        service.privateCall.id = callId;
        sharedInstance = service;
        return service;
    }

    /** Ends the call and clears the shared instance. */
    public void stop() {
        stopAudio();
        if (sharedInstance == this) {
            sharedInstance = null;
        }
    }

    public static final int STATE_RINGING = 1;
    public static final int STATE_ESTABLISHED = 3;
    public static final int STATE_ENDED = 11;

    /** Told of every call state change (the call screen). */
    public interface StateListener {
        void onStateChanged(int state);
    }

    public final java.util.ArrayList<StateListener> stateListeners = new java.util.ArrayList<>();
    private Thread audioThread;

    /** Rings, and the other side answers after a second. */
    public void ring() {
        setCallState(STATE_RINGING);
        org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
            if (callState == STATE_RINGING) {
                setCallState(STATE_ESTABLISHED);
            }
        }, 1000);
    }

    public void hangUp() {
        setCallState(STATE_ENDED);
        stop();
    }

    public void setCallState(int state) {
        callState = state;
        if (state == STATE_ESTABLISHED) {
            startAudio();
        } else {
            stopAudio();
        }
        new org.telegram.luckgram.callrec.CallRecDispatchTask(this, state, 0).run();
        for (StateListener listener : new java.util.ArrayList<>(stateListeners)) {
            listener.onStateChanged(state);
        }
    }

    private synchronized void startAudio() {
        if (audioThread != null) {
            return;
        }
        audioThread = new Thread(() -> {
            for (long n = 0; !Thread.currentThread().isInterrupted(); n += 960) {
                // Each side speaks for 0.4 s in turn.
                boolean mine = n / 19200 % 2 == 0;
                byte[] mic = tone(n, 440, mine);
                byte[] remote = tone(n, 330, !mine);
                org.webrtc.voiceengine.WebRtcAudioRecord.deliverSamples(new org.webrtc.voiceengine.WebRtcAudioRecord.AudioSamples(2, 1, 48000, mic));
                org.webrtc.voiceengine.WebRtcAudioTrack.deliverPlayoutSamples(remote, remote.length, 48000, 1);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "call-audio");
        audioThread.setDaemon(true);
        audioThread.start();
    }

    private synchronized void stopAudio() {
        if (audioThread != null) {
            audioThread.interrupt();
            audioThread = null;
        }
    }

    /** 960 samples (20 ms) of 16-bit little-endian PCM: a sine of freq Hz, or silence. */
    private static byte[] tone(long start, int freq, boolean on) {
        byte[] out = new byte[960 * 2];
        for (int i = 0; on && i < 960; i++) {
            int v = (int) (8000 * Math.sin(2 * Math.PI * freq * (start + i) / 48000.0));
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    public int getCallState() {
        return callState;
    }

    public long getCallID() {
        return privateCall != null ? privateCall.id : 0;
    }

    public int getAccount() {
        return currentAccount;
    }

    public TLRPC.User getUser_2() {
        return user;
    }

    public boolean isConference() {
        return conference;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public static void u1(VoIPService service, int argument) {
        service.lastForwardedArgument = argument;
    }

    public static void K0(VoIPService service, int argument) {
        service.lastForwardedArgument = argument;
    }

    public static void q0(VoIPService service, int argument) {
        service.lastForwardedArgument = argument;
    }

    public static void U(VoIPService service, int argument) {
        service.lastForwardedArgument = argument;
    }

    public static void k1(VoIPService service, int argument) {
        service.lastForwardedArgument = argument;
    }

    public static void t0(VoIPService service, int argument) {
        service.lastForwardedArgument = argument;
    }

    public static void A0(VoIPService service, int argument) {
        service.lastForwardedArgument = argument;
    }

    // Server replies routed to the service by the commit's merged request callbacks; the stand-in
    // keeps the last one.
    public Object lastResponse;
    public org.telegram.tgnet.TLRPC.TL_error lastError;

    private static void keep(VoIPService service, Object response, org.telegram.tgnet.TLRPC.TL_error error) {
        if (service != null) {
            service.lastResponse = response;
            service.lastError = error;
        }
    }

    public static void onCallRequestDone(int account, String value, VoIPService service, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        keep(service, response, error);
    }

    /** The call action is done: the reply is kept and the callback runs. */
    public static void onCallActionDone(VoIPService service, int account, Runnable callback, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        keep(service, response, error);
        if (callback != null) {
            org.telegram.messenger.AndroidUtilities.runOnUIThread(callback);
        }
    }

    public static void onErrorResponse(VoIPService service, org.telegram.tgnet.TLRPC.TL_error error, String method) {
        keep(service, method, error);
    }

    public static void onAccountRequestDone(org.telegram.messenger.AccountInstance account, VoIPService service, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        keep(service, response, error);
    }

    public static void onInviteExported(VoIPService service, org.telegram.tgnet.TLObject response, org.telegram.tgnet.tl.TL_phone.PhoneCall call, org.telegram.tgnet.tl.TL_phone.exportGroupCallInvite request) {
        keep(service, response, null);
    }

    public static void onBytesResponse(VoIPService service, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error, byte[] data) {
        keep(service, response, error);
    }

    public static void onGroupCallChecked(VoIPService service, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error, org.telegram.tgnet.tl.TL_phone.checkGroupCall request) {
        keep(service, response, error);
    }

    public static void onCallResponse(VoIPService service, int account, boolean flag, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        keep(service, response, error);
    }

    public static void onExportInviteResponse(VoIPService service, org.telegram.tgnet.tl.TL_phone.PhoneCall call, org.telegram.tgnet.tl.TL_phone.exportGroupCallInvite request, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        keep(service, response, error);
    }

    /** Participants loaded: the callback gets the loaded list. */
    public static void onParticipantsResponse(java.util.ArrayList loaded, java.util.ArrayList requested, ParticipantsRequestCallback callback, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        if (callback != null) {
            callback.onParticipantsLoaded(loaded);
        }
    }

    public static void onParticipantsReloadResponse(java.util.ArrayList loaded, java.util.ArrayList requested, ParticipantsRequestCallback callback, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        onParticipantsResponse(loaded, requested, callback, response, error);
    }

    public static void onQueryResponse(VoIPService service, int id, boolean flag, String query, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        keep(service, response, error);
    }

    public static void onRequestDone(int account, VoIPService service, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        keep(service, response, error);
    }

    public static void handleStringResult(int account, String result, VoIPService service, boolean flag) {
        keep(service, result, null);
    }

    public static void dispatchCallback(VoIPService service, String name, int value) {
    }

    public static class RequestedParticipant {
        public final org.telegram.tgnet.TLRPC.GroupCallParticipant participant;
        public final int audioSsrc;

        public RequestedParticipant(org.telegram.tgnet.TLRPC.GroupCallParticipant participant, int audioSsrc) {
            this.participant = participant;
            this.audioSsrc = audioSsrc;
        }
    }
}
