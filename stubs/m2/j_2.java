// Stand-in for the media player library's audio session holder (outside code, short name m2.j_2):
// d takes the new audio session id.
package m2;

public class j_2 {
    public int audioSessionId;

    public void d(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
