// Stand-in for the messenger client's statistics chart kit (outside code, renamed in the commit)'s math helper.
package org.telegram.messenger;

public class ChartMath {
    /** value / range scaled by alpha and factor (0 for an empty range). */
    public static float normalize(long value, float range, float alpha, float factor) {
        return range == 0 ? 0f : value / range * alpha * factor;
    }
}
