/*
 * Limits the note editor to 2000 units as counted by TextMetrics. When an insertion would exceed
 * the limit, the filter keeps only the part that fits, shakes the counter and shows an error
 * bulletin.
 */
package notes;

import android.text.InputFilter;
import android.text.Spanned;

import strings.LocaleStrings;
import app.proxy2.TextMetrics;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

public final class NoteLengthFilter implements InputFilter {
    public final PrivateNoteFragment fragment;

    public NoteLengthFilter(PrivateNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        // This is the destination text with the span being replaced left out, which is what will
        // remain beside the insertion.
        String current = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int remaining = 2000 - TextMetrics.countChars(current);
        // Find how much of the input still fits into the 2000 character limit
        if (remaining <= 0) {
            remaining = 0;
        } else {
            int count = 0;
            int index = 0;
            // The loop steps by TextMetrics units rather than raw chars, so index ends at the char
            // offset where the cut falls. For example, 3 units remaining and five single-unit
            // chars of input give index 3.
            while (count < remaining && index < input.length()) {
                index = TextMetrics.advance(index, input);
                count++;
            }
            remaining = index;
        }
        // Returning null accepts the input unchanged, following the InputFilter contract. Any
        // non-null result means the input was cut, which triggers the feedback below.
        if (remaining >= input.length()) {
            input = null;
        } else {
            input = input.subSequence(0, remaining);
        }
        if (input != null) {
            PrivateNoteFragment target = this.fragment;
            AndroidUtilities.shakeView(target.counter);
            // A failure while showing the bulletin is swallowed, so the filter still returns the
            // truncated text.
            try {
                BulletinFactory.b0(target).R(R.raw.error, 36, LocaleStrings.pick("A note can be up to 2000 characters", "备注最多 2000 字")).j();
            } catch (Exception e) {
            }
        }
        return input;
    }
}
