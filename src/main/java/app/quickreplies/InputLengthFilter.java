package app.quickreplies;

import android.text.InputFilter;
import android.text.Spanned;

import app.util.GraphemeUtils;

/**
 * Input filter. Kind 0: caps a quick reply at QuickReplyStore.MAX_REPLY_LENGTH grapheme
 * clusters, cutting pasted or typed text that does not fit at a cluster boundary.
 */
public final class InputLengthFilter implements InputFilter {
    public final int kind;

    public InputLengthFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String rest = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int used = 0;
        for (int i = 0; i < rest.length(); ) {
            i = GraphemeUtils.findClusterEnd(i, rest);
            used++;
        }
        int room = QuickReplyStore.MAX_REPLY_LENGTH - used;
        CharSequence input = source.subSequence(start, end);
        int index = 0;
        int count = 0;
        while (count < room && index < input.length()) {
            index = GraphemeUtils.findClusterEnd(index, input);
            count++;
        }
        if (index >= input.length()) {
            // Everything fits: keep the input as it is.
            return null;
        }
        return input.subSequence(0, Math.max(0, index));
    }
}
