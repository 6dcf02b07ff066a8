// Stand-in for messenger client view callbacks (outside code, renamed in the commit): window insets and themed background.
package windowinsets;

import android.graphics.Canvas;
import android.view.View;

public interface ThemeListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);

    void drawBackground(Canvas canvas);

    void applyThemeColors(Controller controller);

    /** What a themed blur background is told: its colour and whether blur is on. */
    interface Controller {
        void setColor(int color);

        void setBlur(boolean blur);
    }
}
