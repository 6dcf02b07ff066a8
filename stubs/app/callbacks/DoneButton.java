// Stand-in for the messenger client's progress done-button of its settings screens (outside code).
package app.callbacks;

public class DoneButton {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
