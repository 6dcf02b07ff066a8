// Stand-in for the media player library (outside code, renamed in the commit): forwards load events of a source to its owner's listener.
package app.dispatch;

import app.scan.ScanObject;
import app.source.PeriodKey;

public class LoadEventForwarder {
    public Owner owner = new Owner();

    public interface LoadListener {
        void onLoadCompleted(Integer windowIndex, PeriodKey periodId, ScanObject data);

        void onLoadFailed(Integer windowIndex, PeriodKey periodId, Exception error);
    }

    public static class Owner {
        public LoadListener listener;
    }
}
