// Stand-in for the messenger client (outside code, renamed in the commit): states of a video recording session.
package recording;

public enum RecordingState {
    IDLE, RECORDING, PAUSING, PREVIEWING, FAILED;
}
