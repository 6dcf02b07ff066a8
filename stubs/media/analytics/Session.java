// Stand-in for the media player library (outside code, renamed in the commit): the analytics collector; posts events to its listeners (kept here).
package media.analytics;

import java.util.ArrayList;

import media.source.PeriodId;

public class Session {
    public static class Tracker {
        public Object handle;
    }

    public final Tracker tracker = new Tracker();
    public final ArrayList<Object> posted = new ArrayList<>();

    public Event createDefault() {
        return new Event(null);
    }

    public Event create(PeriodId periodId) {
        return new Event(periodId);
    }

    public void post(Event event, int id, Object call) {
        posted.add(call);
    }
}
