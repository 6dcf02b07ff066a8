/*
 * Posted task for InsetsController whose action depends on kind. Kind 0, the delayed hide,
 * finishes an animated hide with hideInsets(false) unless navBarInset is already 0. Any other kind
 * ends one pending system animation and, when none remain, re-applies insets computed for
 * anchorView within its root view, without animation.
 */
package app.insets;

import android.graphics.RectF;
import android.view.View;

import java.util.WeakHashMap;

import q0.b0_2;
import q0.i0_2;

public final class InsetsRunnable implements Runnable {

    public final int kind;
    public final InsetsController owner;

    public InsetsRunnable(InsetsController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        int kind = this.kind;
        InsetsController owner = this.owner;
        switch (kind) {
            case 0:
                if (owner.navBarInset != 0) {
                    owner.hideInsets(false);
                    return;
                }
                return;
            default:
                // Reaches zero only after the last pending animation has ended.
                if (--owner.pendingAnimations == 0) {
                    View anchor = owner.anchorView;
                    RectF rectF = WindowInsetsHandler.tmpRectF;
                    WeakHashMap weakHashMap = i0_2.a;
                    owner.applyInsetsAnimated(WindowInsetsHandler.computeInsetsForViews(b0_2.a(anchor), anchor, anchor.getRootView()), false);
                    return;
                }
                return;
        }
    }
}
