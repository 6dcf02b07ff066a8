// Stand-in for the media player library's MediaSourceEventListener (outside code, short name
// p2.j0_2); h is onLoadError.
package p2;

import java.io.IOException;

public interface j0_2 {
    void h(int windowIndex, f0_2 mediaPeriodId, t_2 loadEventInfo, b0_2 mediaLoadData, IOException error, boolean wasCanceled);
}
