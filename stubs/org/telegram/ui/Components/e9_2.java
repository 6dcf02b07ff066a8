// Stand-in for the messenger client's AvatarDrawable (outside code, short name e9_2): a coloured
// circle with initials; o(id, firstName, lastName, ...) sets the colour from the id and the
// initials from the names.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.telegram.ui.ActionBar.h6_2;

/**
 * Draws a circle with uppercase initials. The colour is COLORS[abs(id) % 7], so id -10 gives
 * COLORS[3]. The initials are the first code points of the first and last names, and the fallback
 * is used only when both names are empty. setColorFilter does nothing here, and setAlpha fades
 * only the circle.
 */
public class e9_2 extends Drawable {
    private static final int[] COLORS = {0xffe56555, 0xfff28c48, 0xff8e85ee, 0xff76c84d, 0xff5fbed5, 0xff549cdd, 0xfff2749a};
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String initials = "";

    public e9_2() {
        this((h6_2) null);
    }

    public e9_2(h6_2 resourcesProvider) {
        circlePaint.setColor(COLORS[5]);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Colour and initials of a user or a chat. */
    public e9_2(org.telegram.tgnet.TLObject object) {
        this((h6_2) null);
        if (object instanceof org.telegram.tgnet.TLRPC.User) {
            org.telegram.tgnet.TLRPC.User user = (org.telegram.tgnet.TLRPC.User) object;
            o(user.id, user.first_name, user.last_name, null, null, null);
        } else if (object instanceof org.telegram.tgnet.TLRPC.Chat) {
            org.telegram.tgnet.TLRPC.Chat chat = (org.telegram.tgnet.TLRPC.Chat) object;
            o(chat.id, chat.title, null, null, null, null);
        }
    }

    /** Colour and initials of a user or a chat (the first argument is unused). */
    public e9_2(int unused, org.telegram.tgnet.TLObject object) {
        this(object);
    }

    /** Colour from id, initial from name. */
    public void n(long id, String name, Object unused) {
        o(id, name, null, null, null, null);
    }

    public void o(long id, String firstName, String lastName, String fallback, Object unused1, Object unused2) {
        circlePaint.setColor(COLORS[(int) (Math.abs(id) % COLORS.length)]);
        StringBuilder sb = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            sb.appendCodePoint(firstName.codePointAt(0));
        }
        if (lastName != null && !lastName.isEmpty()) {
            sb.appendCodePoint(lastName.codePointAt(0));
        }
        if (sb.length() == 0 && fallback != null && !fallback.isEmpty()) {
            sb.appendCodePoint(fallback.codePointAt(0));
        }
        initials = sb.toString().toUpperCase();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, circlePaint);
        textPaint.setTextSize(r * 0.8f);
        canvas.drawText(initials, b.exactCenterX(), b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return 100;
    }

    @Override
    public int getIntrinsicHeight() {
        return 100;
    }
}
