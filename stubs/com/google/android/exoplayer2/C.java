// Stand-in for the media player library's constants class C (outside code): TIME_UNSET marks an
// unknown time or duration.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
}
