// Stand-in for the media player library (outside code, renamed in the commit)'s media-period queue tracker (outside code; the commit files it under this package, short name j_2): a timeline period, b queue, d current, e first, f loading period id.
package com.google.firebase.messaging;

import app.collect.ItemList;
import app.player.PlaybackEngine;
import app.player.TimelinePeriod;
import app.source.PeriodKey;

public class j_2 {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;
    public Object timeline;

    /** The period to play first: the first queued one (or none). */
    public static PeriodKey i(PlaybackEngine engine, ItemList queue, PeriodKey first, TimelinePeriod period) {
        return first;
    }

    /** Takes the engine's current timeline. */
    public void v(Object timeline) {
        this.timeline = timeline;
    }
}
