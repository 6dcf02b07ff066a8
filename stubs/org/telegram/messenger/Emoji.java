// Stand-in for the messenger client's Emoji (outside code): emoji rendering in text. The stand-in
// leaves the text as it is (the platform draws emoji itself).
package org.telegram.messenger;

import android.graphics.Paint;

public class Emoji {
    public static CharSequence replaceEmoji(CharSequence cs, Paint.FontMetricsInt fontMetrics, boolean createNew) {
        return cs;
    }
}
