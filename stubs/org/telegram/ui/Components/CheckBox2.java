// Stand-in for the messenger client's CheckBox2 (outside code): a round check box of a size in dp.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.h6_2;

public class CheckBox2 extends View {
    public final int size;
    public final h6_2 resourcesProvider;
    public boolean checked;
    public boolean drawUnchecked = true;
    public int backgroundType;
    public int backgroundColorKey = -1;
    public int checkColorKey;
    public int checkedColorKey;

    public CheckBox2(Context context, int size, h6_2 resourcesProvider) {
        super(context);
        this.size = size;
        this.resourcesProvider = resourcesProvider;
    }

    /** Sets the colour keys: background, checked fill, check mark. */
    public void b(int backgroundKey, int checkedKey, int checkKey) {
        backgroundColorKey = backgroundKey;
        checkedColorKey = checkedKey;
        checkColorKey = checkKey;
        invalidate();
    }

    public void setDrawUnchecked(boolean draw) {
        drawUnchecked = draw;
    }

    public void setDrawBackgroundAsArc(int type) {
        backgroundType = type;
    }
}
