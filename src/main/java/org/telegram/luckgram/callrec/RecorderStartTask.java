/*
 * Action 0 runs on the manager's worker and creates the Opus encoder for a new recording. If that
 * fails, it posts action 1 to the UI thread, which undoes the start and deletes the output file.
 * Any action other than 0 takes this failure path.
 */
package org.telegram.luckgram.callrec;

import android.widget.Toast;

import java.io.File;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioTrack;

import app.ai3.AiErrorMessages;

public final class RecorderStartTask implements Runnable {
	public final CallRecordingManager manager;
	public final CallRecording session;
	public final File file;

	public RecorderStartTask(CallRecordingManager manager, CallRecording session, File file, int action) {
		this.action = action;
		this.manager = manager;
		this.session = session;
		this.file = file;
	}

    public final int action;

	@Override
	public void run() {
		switch (this.action) {
			case 0:
				CallRecordingManager self1 = this.manager;
				CallRecording session = this.session;
				File file = this.file;
				session.encoder = CallRecOpusEncoder.create(file);
				if (session.encoder == null) {
					FileLog.e("luckgram callrec: cannot create encoder");
					// The new task carries the same manager, session and file, so the UI side can
					// check whether this session is still current.
					AndroidUtilities.runOnUIThread(new RecorderStartTask(self1, session, file, 1));
				}
				break;
			default:
				CallRecordingManager self = this.manager;
				CallRecording session_ = this.session;
				File file_ = this.file;
				// If the recording was already stopped or replaced, only the file is deleted.
				if (self.current == session_) {
					WebRtcAudioRecord.setOnAudioSamplesReady(null);
					WebRtcAudioTrack.setPlayoutSamplesCallback(null);
					self.current = null;
					self.runListeners();
					String msg = AiErrorMessages.localize("\u65e0\u6cd5\u5f00\u59cb\u5f55\u97f3", "Couldn't start recording");
					try {
						Toast.makeText(ApplicationLoader.applicationContext, msg, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						FileLog.e(e);
					}
				}
				file_.delete();
				break;
		}
	}
}
