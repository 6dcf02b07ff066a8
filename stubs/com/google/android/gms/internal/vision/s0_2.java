package com.google.android.gms.internal.vision;

// Stand-in for a Play services internal helper (outside code) that the commit uses as a string
// helper (and x(...) as a lerp step): k(n, start, s) is s from start with its last n characters cut off.
public final class s0_2 {

    /** True when the object is set. */
    public static boolean r(Object o) {
        return o != null;
    }

    /** Moves base toward target by fraction of (target - from): base + (target - from) * fraction. */
    public static float x(float target, float from, float fraction, float base) {
        return base + (target - from) * fraction;
    }

    /** (base + range * t) * scale, e.g. an alpha that grows with a progress t. */
    public static float z(float t, float base, float range, float scale) {
        return (base + range * t) * scale;
    }

    public static String k(int cutEnd, int start, String s) {
        return s.substring(start, s.length() - cutEnd);
    }

    /** An unmodifiable copy of an encoder field's property map (ML Kit encoders' descriptor use). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static java.util.Map m(java.util.Map properties) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap(properties));
    }
}
