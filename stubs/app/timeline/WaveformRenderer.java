// Stand-in for a waveform renderer of the messenger client (outside code, renamed in the commit).
package app.timeline;

public class WaveformRenderer {
    public static class ScrollState {
        public float progress;
    }

    public final ScrollState scrollState = new ScrollState();
    public Object runningAnimator;
    public Object pendingValue;
    public Object appliedValue;

    public void apply(Object value) {
        appliedValue = value;
    }
}
