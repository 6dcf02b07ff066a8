package app.article;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.telegram.messenger.AndroidUtilities;

/**
 * Merged outline provider; {@code kind} picks the shape. 25: the AI image card's picture, a
 * rectangle with 12 dp corners.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public RoundOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        switch (kind) {
            default:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AndroidUtilities.dp(12));
                return;
        }
    }
}
