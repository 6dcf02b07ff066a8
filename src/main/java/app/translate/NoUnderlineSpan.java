/*
 * A clickable span that only turns off underlining and leaves the paint's color and size alone,
 * unlike `LinkColorSpan`. `onClick` does nothing.
 */
package app.translate;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class NoUnderlineSpan extends ClickableSpan {

    public final boolean enabled;

    public NoUnderlineSpan(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void updateDrawState(TextPaint linkPaint) {
        linkPaint.setUnderlineText(false);
    }
}
