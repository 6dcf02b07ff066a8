// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package com.google.android.gms.internal.cast;

public enum b1_2 {
    CAST_CONTEXT
}
