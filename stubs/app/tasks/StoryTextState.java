// Stand-in for the messenger client's story caption translation state (outside code, renamed into
// app.tasks): the detected language of a story caption, once known.
package app.tasks;

public class StoryTextState {
    public String detectedLanguage;
    public boolean detectionFailed;
}
