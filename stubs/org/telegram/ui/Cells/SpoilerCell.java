// Stand-in for a spoiler cell of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;
import android.animation.AnimatorSet;

public class SpoilerCell extends View {
    public AnimatorSet spoilerAnimator;

    public SpoilerCell(Context context) {
        super(context);
    }
}
