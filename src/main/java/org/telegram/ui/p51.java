package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * Merged row view of the fork filed under a client name; {@code kind} picks the look.
 * 9: a command row of the AI chat, with a divider under its text.
 */
public class p51 extends FrameLayout {
    public final int kind;

    public p51(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (kind == 9) {
            canvas.drawLine(AndroidUtilities.dp(22), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, Theme.k0);
        }
    }
}
