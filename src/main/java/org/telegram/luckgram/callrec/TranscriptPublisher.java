package org.telegram.luckgram.callrec;

import app.ai3.AiErrorMessages;

/**
 * Assembles the text sent after a call recording: an optional summary, the transcript and an
 * optional footer. The result is handed to a {@link CallRecordingSession}.
 */
public final class TranscriptPublisher {

	public final CallRecordingSession session;
	public final String transcript;
	public final String footer;

	public TranscriptPublisher(CallRecordingSession session, String transcript, String footer) {
		this.session = session;
		this.transcript = transcript;
		this.footer = footer;
	}

	/**
	 * Builds the message text from the summary (or why there is none), the transcript and the footer, marks the
	 * transcript as ready and lets the session send it.
	 */
	public void publishTranscript(String notes, String extra) {
		StringBuilder text = new StringBuilder();
		if (notes != null && !notes.trim().isEmpty()) {
			text.append(AiErrorMessages.localize("\u8981\u70b9\u603b\u7ed3", "Summary")).append('\n');
			text.append(notes.trim()).append("\n\n");
		} else if (extra != null) {
			text.append(AiErrorMessages.localize("\u8981\u70b9\u603b\u7ed3\u5931\u8d25\uff1a", "Couldn't make a summary: ")).append(extra).append("\n\n");
		}
		text.append(AiErrorMessages.localize("\u6587\u5b57\u7a3f", "Transcript")).append('\n');
		text.append(transcript);
		if (footer != null) {
			text.append("\n\n").append(footer);
		}
		session.transcriptText = text.toString();
		session.recordingDone = true;
		session.sendTranscript();
	}
}
