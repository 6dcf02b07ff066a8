// Stand-in for a messenger client view (outside code): applySpans styles a text with span data (nothing to apply here).
package app.strip;

import android.text.SpannableString;

import com.google.android.gms.internal.play_billing.s0_2;

public class StripItemView {
    public static void applySpans(SpannableString text, int length, s0_2 spanData) {
    }
}
