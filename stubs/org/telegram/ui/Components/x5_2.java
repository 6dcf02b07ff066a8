// Stand-in for the messenger client's AnimatedEmojiSpan (outside code, short name x5_2): a custom
// emoji by document id; the stand-in leaves the fallback text as it is.
package org.telegram.ui.Components;

import android.graphics.Paint;
import android.text.style.CharacterStyle;
import android.text.TextPaint;

public class x5_2 extends CharacterStyle {
    public final long documentId;
    public final Paint.FontMetricsInt fontMetrics;

    public x5_2(long documentId, Paint.FontMetricsInt fontMetrics) {
        this.documentId = documentId;
        this.fontMetrics = fontMetrics;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
