/*
 * Runs one deferred call action. Action 0 checks the call state passed as the argument and either
 * stops the active recording or auto-starts a new one. Actions 1 to 6, and any other value, each
 * hand the argument to a different static VoIPService method.
 */
package org.telegram.luckgram.callrec;

import app.callbacks.PingTask;

import app.ai3.LuckgramSettings;

import org.telegram.messenger.voip.VoIPService;

import util.CallRecordingSupport;

/**
 * Runs work for a {@link VoIPService}: action 0 starts or stops call recording for a call state,
 * the other actions forward the argument to the service.
 */
public final class CallRecDispatchTask implements Runnable {
	public final VoIPService service;
	public final int argument;
	public final int action;

	public CallRecDispatchTask(final VoIPService service, int argument, int action) {
		this.action = action;
		this.service = service;
		this.argument = argument;
	}

	@Override
	public void run() {
		switch (this.action) {
			case 0:
				CallRecordingManager recordingManager = CallRecordingManager.getInstance();
				// The first action-0 run queues a PingTask on the recorder's worker, once per
				// manager instance.
				if (!recordingManager.started) {
					recordingManager.started = true;
					recordingManager.executor.execute(new PingTask(15));
				}
				if (recordingManager.current != null) {
					// An active recording is also stopped if it belongs to another call or the
					// call can no longer be recorded.
					boolean sameCall = service.getCallID() == recordingManager.current.callId;
					// these call states end a running recording
					if (argument == 10
							|| argument == 11
							|| argument == 4
							|| argument == 17
							|| !sameCall
							|| !CallRecordingManager.canRecord(service)) {
						recordingManager.stopRecording();
					}
				} else if (argument == 3
						&& CallRecordingManager.canRecord(service)
						&& CallRecordingSupport.isSupported()
						&& LuckgramSettings.getBoolean2("call_recording_auto", false)
						&& recordingManager.callId != service.getCallID()) {
					// The call id is stored before starting, so a call whose recording was later
					// stopped is not auto-started again when argument 3 arrives once more.
					recordingManager.callId = service.getCallID();
					recordingManager.startRecording(service);
				}
				break;
			case 1:
				VoIPService.u1(service, argument);
				break;
			case 2:
				VoIPService.K0(service, argument);
				break;
			case 3:
				VoIPService.q0(service, argument);
				break;
			case 4:
				VoIPService.U(service, argument);
				break;
			case 5:
				VoIPService.k1(service, argument);
				break;
			case 6:
				VoIPService.t0(service, argument);
				break;
			default:
				VoIPService.A0(service, argument);
		}
	}
}
