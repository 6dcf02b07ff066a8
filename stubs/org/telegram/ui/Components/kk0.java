// Stand-in for the messenger client's QuoteSpan helpers (outside code, short name kk0): marks a
// range as a block quote.
package org.telegram.ui.Components;

import android.text.Spannable;
import android.text.style.QuoteSpan;

public class kk0 {
    public static void c(Spannable text, int start, int end, boolean collapsed) {
        text.setSpan(new QuoteSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
