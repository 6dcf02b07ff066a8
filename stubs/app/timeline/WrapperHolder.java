// Stand-in for a waveform holder of the messenger client (outside code, renamed in the commit).
package app.timeline;

public class WrapperHolder {
    public WaveformRenderer renderer = new WaveformRenderer();
}
