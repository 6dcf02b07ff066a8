// Stand-in for the messenger client's menu icon drawable of the article editor (outside code): an
// icon resource that can be shown locked (Premium-only entries).
package app.article;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class IconDrawable extends Drawable {
    public final Drawable icon;
    public final int iconRes;
    public boolean locked;

    public IconDrawable(Context context, int iconRes) {
        this.iconRes = iconRes;
        this.icon = context == null ? null : context.getDrawable(iconRes);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon != null) {
            icon.setBounds(getBounds());
            icon.setAlpha(locked ? 0x80 : 0xff);
            icon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return icon == null ? 0 : icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon == null ? 0 : icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
