/*
 * Styles text in the paint's link color at 85% of its current size with no underline. Clicking
 * does nothing.
 */
package app.translate;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkColorSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        // Scales whatever size the paint already has, so 20px becomes 17px.
        ds.setTextSize(ds.getTextSize() * 0.85f);
        ds.setUnderlineText(false);
    }
}
