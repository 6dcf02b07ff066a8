// Stand-in for the media player library's MediaLoadData (outside code, short name p2.b0_2).
package p2;

public class b0_2 {
    public final int dataType;
    public final int trackType;

    public b0_2(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
