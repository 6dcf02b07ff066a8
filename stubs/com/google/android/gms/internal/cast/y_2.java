// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package com.google.android.gms.internal.cast;

public class y_2 {
    /** The event transformer handed to the transport. */
    public static final Object a = new Object();
}
