/*
 * An editing field that keeps a remaining count and draws it as an overlay drawable. Which
 * constructor runs sets the mode and the owner's type. onTextChanged recomputes remaining from the
 * current text and updates the drawable's text. dispatchDraw then paints the field, picks a colour
 * key by whether the limit is reached, and draws the drawable over the text. verifyDrawable
 * accepts the drawable, so its own invalidations redraw this view.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.nio.charset.StandardCharsets;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.f5_2;
import org.telegram.ui.Components.kl;
import org.telegram.ui.Components.m6_2;
import org.telegram.ui.Components.ps;
import org.telegram.ui.Wallet.m8_2;

// Edit text that draws how many characters (mode 0) or UTF-8 bytes (modes 1 and 2) are left.
public final class CharCounterEditText extends EditTextBoldCursor {

    /**
     * 0 from the Activity/InputFragment constructor, 1 from the kl one, 2 from the m8_2 one;
     * dispatchDraw casts owner back to the matching type.
     */
    public final int mode;

    /**
     * Used only to reach a resource provider when choosing the counter colour.
     */
    public final NotificationCenter.NotificationCenterDelegate owner;

    /**
     * Takes the theme colour on every draw and returns the colour passed to the drawable.
     */
    public final f5_2 counterColor;

    public final m6_2 counterDrawable;

    /**
     * Goes negative once the text passes the limit. Mode 0 starts at 0 until the first text
     * change; modes 1 and 2 start at 960.
     */
    public int remaining;

    public CharCounterEditText(InputFragment target, Activity activity) {
        super(activity);
        this.mode = 0;
        this.owner = target;
        this.counterColor = new f5_2(this);
        this.counterDrawable = new m6_2(false, true, true);
        this.counterDrawable.n(0.2f, 160L, ps.h);
        this.counterDrawable.w(AndroidUtilities.dp(15.33f));
        // Together with verifyDrawable, this lets the drawable's invalidations reach this view.
        this.counterDrawable.setCallback(this);
        this.counterDrawable.b = 5;
    }
    public CharCounterEditText(kl target, Context context) {
        super(context);
        this.mode = 1;
        this.owner = target;
        this.remaining = 960;
        this.counterColor = new f5_2(this);
        this.counterDrawable = new m6_2(false, true, true);
        this.counterDrawable.n(0.2f, 160L, ps.h);
        this.counterDrawable.w(AndroidUtilities.dp(15.33f));
        this.counterDrawable.b = 5;
        this.counterDrawable.setCallback(this);
    }
    public CharCounterEditText(m8_2 target, Activity activity) {
        super(activity);
        this.mode = 2;
        this.owner = target;
        this.remaining = 960;
        this.counterColor = new f5_2(this);
        this.counterDrawable = new m6_2(false, true, true);
        this.counterDrawable.n(0.2f, 160L, ps.h);
        this.counterDrawable.w(AndroidUtilities.dp(15.33f));
        this.counterDrawable.b = 5;
        this.counterDrawable.setCallback(this);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        switch (this.mode) {
            case 0: {
                super.dispatchDraw(canvas);
                // Mode 0 switches to p7 only below zero, so exactly 96 characters still uses P5;
                // modes 1 and 2 switch at zero.
                int themeColor = Theme.w0(this.remaining < 0 ? Theme.p7 : Theme.P5, ((InputFragment) this.owner).getResourceProvider());
                int animatedColor = this.counterColor.a(themeColor, false);
                m6_2 drawable = this.counterDrawable;
                drawable.u(animatedColor);
                int scrollX = getScrollX();
                // Bounds follow the horizontal scroll, so the drawable stays over the visible area
                // while long text scrolls.
                drawable.setBounds(scrollX, 0, scrollX + getWidth(), getHeight());
                drawable.draw(canvas);
                return;
            }
            case 1: {
                super.dispatchDraw(canvas);
                int themeColor = Theme.w0(this.remaining <= 0 ? Theme.p7 : Theme.P5, ((kl) this.owner).a);
                int animatedColor = this.counterColor.a(themeColor, false);
                m6_2 drawable = this.counterDrawable;
                drawable.u(animatedColor);
                // The left edge is the visible right edge minus right padding; the box extends
                // 48dp from there into the padding.
                int width = (getWidth() + getScrollX()) - getPaddingRight();
                int right = width + AndroidUtilities.dp(48.0f);
                // The box is bottom-aligned to the scrolled view: 44dp tall, or the whole height
                // if the view is shorter.
                drawable.setBounds(right - AndroidUtilities.dp(48.0f), (getHeight() + getScrollY()) - Math.min(AndroidUtilities.dp(44.0f), getHeight()), right, getHeight() + getScrollY());
                drawable.draw(canvas);
                return;
            }
            default: {
                super.dispatchDraw(canvas);
                int themeColor = Theme.w0(this.remaining <= 0 ? Theme.p7 : Theme.P5, ((m8_2) this.owner).getResourceProvider());
                int animatedColor = this.counterColor.a(themeColor, false);
                m6_2 drawable = this.counterDrawable;
                drawable.u(animatedColor);
                int width = (getWidth() + getScrollX()) - getPaddingRight();
                int right = width + AndroidUtilities.dp(48.0f);
                drawable.setBounds(right - AndroidUtilities.dp(48.0f), (getHeight() + getScrollY()) - Math.min(AndroidUtilities.dp(44.0f), getHeight()), right, getHeight() + getScrollY());
                drawable.draw(canvas);
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
        m6_2 drawable = this.counterDrawable;
        switch (mode) {
            case 0:
                super.onTextChanged(charSequence, start, before, count);
                // Fields are assigned only after super returns, so any text event fired from the
                // superclass constructor sees a null drawable and is skipped.
                if (drawable != null) {
                    // With 90 characters remaining is 6 and "6" is shown; with 80 it is 16 and the
                    // text is blank, since the count appears only at 12 or fewer.
                    this.remaining = 96 - charSequence.length();
                    drawable.a();
                    int left = this.remaining;
                    drawable.t(left <= 12 ? "" + left : "", true, true);
                    return;
                }
                return;
            case 1:
                super.onTextChanged(charSequence, start, before, count);
                if (drawable != null) {
                    // Counts UTF-8 bytes, not characters: a two-byte letter such as "é" costs 2,
                    // so 480 of them bring remaining to 0. The number appears only at 100 or
                    // below.
                    this.remaining = 960 - charSequence.toString().getBytes(StandardCharsets.UTF_8).length;
                    drawable.a();
                    int left = this.remaining;
                    drawable.t(left <= 100 ? Integer.toString(left) : "", isAttachedToWindow(), true);
                    // Forces a redraw so dispatchDraw applies the new colour at once.
                    invalidate();
                    return;
                }
                return;
            default:
                super.onTextChanged(charSequence, start, before, count);
                if (drawable != null) {
                    this.remaining = 960 - charSequence.toString().getBytes(StandardCharsets.UTF_8).length;
                    drawable.a();
                    int left = this.remaining;
                    drawable.t(left <= 100 ? Integer.toString(left) : "", isAttachedToWindow(), true);
                    invalidate();
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean verifyDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // Claiming the counter drawable lets its own invalidations redraw this view; any
                // other drawable goes to the superclass check.
                if (drawable == this.counterDrawable) {
                    return true;
                }
                return super.verifyDrawable(drawable);
            case 1:
                if (drawable == this.counterDrawable) {
                    return true;
                }
                return super.verifyDrawable(drawable);
            default:
                if (drawable == this.counterDrawable) {
                    return true;
                }
                return super.verifyDrawable(drawable);
        }
    }
}
