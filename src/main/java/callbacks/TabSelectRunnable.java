/*
 * Restyles every TextView in the target array in one pass. The tab at index gets a new rounded,
 * filled background, the others lose their background, and all get a text colour and selected
 * state to match. An index outside the array leaves every tab plain, and any kind other than 12
 * does nothing.
 */
package callbacks;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * Merged runnable; kind 12: marks tab {@code index} of the agents screen's segmented control as
 * selected (raised pill, strong text) and the other tabs as plain.
 */
public final class TabSelectRunnable implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;

    public TabSelectRunnable(int index, Object target, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                // For kind 12 the target must be a TextView array.
                TextView[] tabs = (TextView[]) target;
                for (int i = 0; i < tabs.length; i++) {
                    boolean selected = i == index;
                    if (selected) {
                        // A new drawable is made on each run, with a 14 dp corner radius.
                        GradientDrawable pill = new GradientDrawable();
                        pill.setCornerRadius(AndroidUtilities.dp(14));
                        pill.setColor(Theme.x0(null, Theme.d6, false));
                        tabs[i].setBackground(pill);
                    } else {
                        tabs[i].setBackground(null);
                    }
                    tabs[i].setTextColor(Theme.x0(null, selected ? Theme.G6 : Theme.y6, false));
                    tabs[i].setSelected(selected);
                }
                return;
            }
        }
    }
}
