/*
 * Click handler for RecordButton. It stops the active recording if CallRecordingManager.current is
 * set. Otherwise it starts one only when recording is supported, canRecord accepts the shared
 * VoIPService and that service's call state is 3.
 */
package org.telegram.luckgram.callrec;

import android.view.View;

import org.telegram.messenger.voip.VoIPService;

import util.CallRecordingSupport;

public final class RecordButtonClickListener implements View.OnClickListener {
    public final RecordButton recordButton;

    public RecordButtonClickListener(RecordButton recordButton) {
        this.recordButton = recordButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallRecordingManager callRecordingManager = CallRecordingManager.getInstance();
        VoIPService sharedInstance = VoIPService.getSharedInstance();
        if (callRecordingManager.current != null) {
            callRecordingManager.stopRecording();
        } else if (CallRecordingSupport.isSupported() && CallRecordingManager.canRecord(sharedInstance)
                && sharedInstance.getCallState() == 3) {
            callRecordingManager.startRecording(sharedInstance);
        }
        // updateState runs after either branch and also when nothing was started, so the label,
        // colour and visibility follow the manager's current state.
        this.recordButton.updateState();
    }
}
