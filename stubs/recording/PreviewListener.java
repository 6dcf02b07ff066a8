// Stand-in for the messenger client (outside code, renamed in the commit): told when a recording's preview is ready.
package recording;

public interface PreviewListener {
    void onPreviewReady(long duration, long rangeStart, long rangeEnd, byte[] data);
}
